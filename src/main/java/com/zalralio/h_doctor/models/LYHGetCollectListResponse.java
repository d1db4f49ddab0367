/*
 * Collect list response adding no fields beyond the inherited base response.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetCollectListResponse extends LYHResponse implements Serializable {
}
