/*
 * Models the reply carrying one LYHQuestionInfo in discuss.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetTodaysDiscussResponse extends LYHResponse implements Serializable {
    public LYHQuestionInfo discuss;
}
