package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetNewbieStatusResponse extends LYHResponse implements Serializable {

    /**
     * isNewbie is a Number, so check it for null before comparing it to a numeric value.
     */
    public Number isNewbie;
    public String bookname;
    public String picUrl;
    public String homePicUrl;
}
