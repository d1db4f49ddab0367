package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetAppStatusResponse extends LYHResponse implements Serializable {
    /**
     * updateFlag is an Integer and is null when the server omits it.
     */
    public Integer updateFlag;
    public String version;
    public String downloadLink;
    public String desc;
}
