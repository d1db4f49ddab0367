package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 心方案信息人
 */

public class LYHExamInfoItem extends LYHCommunicationModel implements Serializable {

    public Number id;
    public String  disease;
    public Number  gender;
    public String  name;
    public Number  age;
    public Number  frequence;
    public Number  status;
    public Number  times;
    /**
     * createTime and finishTime are primitive longs, so when unsent they stay 0 rather than null.
     */
    public long createTime;
    public int read;

    public String patientName;
    public Number doctorId;
    public long finishTime;

}
