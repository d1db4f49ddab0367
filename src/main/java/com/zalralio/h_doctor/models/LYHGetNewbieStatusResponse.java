package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetNewbieStatusResponse extends LYHResponse implements Serializable {

    /**
     * isNewbie is an Integer, so check it for null before comparing it to a numeric value.
     */
    public Integer isNewbie;
    public String bookname;
    public String picUrl;
    public String homePicUrl;
}
