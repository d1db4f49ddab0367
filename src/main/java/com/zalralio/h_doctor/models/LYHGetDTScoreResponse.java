/*
 * Response carrying only the score for the requested test.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDTScoreResponse extends LYHResponse implements Serializable {
    //分数
    public Number score;
}
