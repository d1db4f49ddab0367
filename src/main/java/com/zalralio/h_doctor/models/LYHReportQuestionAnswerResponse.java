/*
 * Reply to the report call; it adds no fields, so only responseStatus carries the outcome.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHReportQuestionAnswerResponse extends LYHResponse implements Serializable {
}
