/*
 * Request for the exam diagram list; the constructor sets the inherited path, and callers fill in
 * the patient, index name and paper name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiagramRequest extends LYHRequest implements Serializable {
    public LYHGetDiagramRequest(){
        this.path = "/api/exam/getdiagram ";
    }

    /**
     * Stays null unless a caller assigns a filter.
     */
    public LYHCommonFilter filter = null; //筛选选项
    public Number patientId; //患者Id
    public String indexName; //诊断标记
    public String paperName;  //免疫组化结果
}
