/*
 * Response for the feedback call with no fields of its own.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserFeedbackResponse extends LYHResponse implements Serializable {
}
