package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * All fields are public and start as null.
 */
public class LYHQuestItem extends LYHCommunicationModel implements Serializable
{
    public Integer id;
    public Integer completion;
    public String  desc;
    public String  keyword;
    public String  picUrl;
    public String  actionUrl;
    public String name;
}
