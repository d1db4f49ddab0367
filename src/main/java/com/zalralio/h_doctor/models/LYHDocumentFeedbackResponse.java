/*
 * Adds no fields; everything it carries comes from LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDocumentFeedbackResponse extends LYHResponse implements Serializable {
}
