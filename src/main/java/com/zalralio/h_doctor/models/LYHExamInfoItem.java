/*
 * Record of a person tied to an exam: disease, gender, name, age, frequency, status, times,
 * creation and finish times, and patient and doctor links.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 心方案信息人
 */

public class LYHExamInfoItem extends LYHCommunicationModel implements Serializable {

    public Integer id;
    public String  disease;
    public Integer  gender;
    public String  name;
    public Number  age;
    public Integer  frequence;
    public Integer  status;
    public Number  times;
    public long createTime;
    /**
     * read is a primitive int, so it is 0 until set.
     */
    public int read;

    public String patientName;
    public Number doctorId;
    public long finishTime;

}
