/*
 * Returns a question id and a url string from a question edit.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditQaResponse extends LYHResponse implements Serializable {
    public Number questionId;
    public String url;
}
