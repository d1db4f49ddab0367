package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * All fields are boxed Number or String, so any may be null; unbox with care before arithmetic.
 */
public class LYHHongbaoStatus extends LYHCommunicationModel implements Serializable {
    public Number id;
    public String name;
    public String picurl;
    public String desc;
    public Number type;  // 0 个人 1 群发

    public Number operatable;
    public Number toExpiredTime;
    public Number usedTime;
    public Number signedCount;
    public Integer over;

    public Integer amount; // total amount
    public Number count;  // sub count
    public Integer signedAmount; // total signed amount
    public Integer expired;  //0 valid 1 expired
    public Integer myAmount; // my receive amount
    public Number visible;  // 0 自己的 1 通用的
}
