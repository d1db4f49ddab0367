/*
 * Treatment part of a diagnosis: surgery, radiotherapy and chemotherapy types with their dates or
 * stage, plus the treatment plan.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientDiagnosisTreat extends LYHCommunicationModel implements Serializable {

    public String surgeryType;//手术类型
    public long surgeryDate;//手术时间
    public String radiotherapyType;//放疗类型
    public long radiotherapyDate;//放疗开始时间
    public String chemoType;//化疗类型
    public String chemoProgress;//化疗阶段
    public String plan;//治疗方案
}
