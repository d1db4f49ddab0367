/*
 * Response holding one LYHQaItem as its detail, null until it is set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQaDetailAndAnswerResponse extends LYHResponse implements Serializable {
    public LYHQaItem detail;
}
