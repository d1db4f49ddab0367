/*
 * Serializable pair of an int action code and a content string.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class AnswerCommentEvent implements Serializable{

    public int action;
    public String content;

}
