/*
 * Basic user summary with an id, display and real names, a type, a company, and two head-portrait
 * url strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserBasicItem extends LYHCommunicationModel implements Serializable
{
    public Number userId;
    public String headPortraitUrl;
    public String headPortraitUrlPre;
    public String name;
    public String realName;
    public Number type;
    public String company;
}
