/*
 * Models the reply with one LYHStudyInfo in totalInfo, a field LYHGetStudyInfoResponse also
 * declares.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetTotalStudyInfoResponse extends LYHResponse implements Serializable {
    public LYHStudyInfo totalInfo;
}
