/*
 * Response holding the list of consultation serial records.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConsultationSerialResponse extends LYHResponse implements Serializable {
    //咨询列表
    public List<LYHConsultationSerialInfo> items;
}
