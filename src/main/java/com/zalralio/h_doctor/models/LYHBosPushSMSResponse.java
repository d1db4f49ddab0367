/*
 * Response type with nothing beyond LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBosPushSMSResponse extends LYHResponse implements Serializable {
}
