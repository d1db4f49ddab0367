/*
 * Disease type, subtype and stage, with two string lists for metastasis and other diseases.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHPatientDiagnosisProgressNote extends LYHCommunicationModel implements Serializable {
    public String diseaseType;//疾病类型
    public String diseaseSubType;//疾病子类
    public String phase;//分期
    public List<String> diseaseTransferred;//是否出现器官/淋巴结转移
    public List<String> otherDisease;//合并其他疾病

}
