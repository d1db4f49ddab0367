/*
 * Serializable response shape with status and message plus a nested DataBean of certificate
 * details. The outer class declares userName, the three time strings, openId, certUpdateTipDay,
 * existsStamp and deviceFit again and adds hasStamp; these outer copies are separate fields and
 * are never synced with data.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class YWXCertInfoBean implements Serializable {

    public DataBean data;
    public String status;
    public String message;

    public static class DataBean implements Serializable{

        public String openId;
        public int certUpdateTipDay;
        public String startTime;
        public boolean existsStamp;
        public boolean enableUpdateCert;
        public boolean deviceFit;
        public String endTime;
        public String nowTime;
        public String userName;
    }


    public String userName;
    public String startTime;
    public String endTime;
    public String nowTime;
    public String openId;
    public int certUpdateTipDay;
    public boolean hasStamp;
    public boolean existsStamp;
    public boolean deviceFit;

}
