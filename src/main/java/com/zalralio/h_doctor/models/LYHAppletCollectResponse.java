/*
 * Response model with no fields beyond those of LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAppletCollectResponse extends LYHResponse implements Serializable {
}
