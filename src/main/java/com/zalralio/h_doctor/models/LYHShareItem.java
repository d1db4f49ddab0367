package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHShareItem extends LYHCommunicationModel implements Serializable{
    public String pic;
    /**
     * type and id are boxed Integers and both default to null.
     */
    public Integer type;
    public Integer id;
    public String title;
    public String targetUrl;
}
