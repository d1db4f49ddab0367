/*
 * Response that wraps a single LYHExamItem as examInfo.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetExamDetailResponse extends LYHResponse implements Serializable {

    public LYHExamItem examInfo;
}
