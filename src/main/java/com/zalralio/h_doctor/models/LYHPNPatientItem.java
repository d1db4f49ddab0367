/*
 * Per-patient row pairing a patient's id and name with that patient's progress note count.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPNPatientItem extends LYHCommunicationModel implements Serializable {
    public Number patientId;//编号
    public String name;//患者姓名
    public Number totalProgressNote;//进展记录数:进展记录数
}
