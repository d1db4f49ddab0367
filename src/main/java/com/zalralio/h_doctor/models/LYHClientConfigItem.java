/*
 * Holds one client configuration entry that can carry a number in vint, text in vstr, a picture
 * URL, a name and integer type and flags.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHClientConfigItem extends LYHCommunicationModel implements Serializable
{
     public Number vint;
    public String  vstr;
    public String  picUrl;
    public String  desc;
    public String  name;
    public Integer  type;
    public Integer  flags;
    public Number  recommend;

    /**
     * Boxed Integer, so it reads as null rather than 0 when no id was given.
     */
    public Integer addtionalId;
}
