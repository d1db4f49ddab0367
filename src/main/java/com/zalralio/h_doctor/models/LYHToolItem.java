/*
 * Tool entry with a name and its pinyin string, two ids, a remark, special and share counts, and a
 * demo-video number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHToolItem extends LYHCommunicationModel implements Serializable 
{
    public String name;
    public Number id;
    public Number extraId;
    public String remark;
    public String pinyin;
    public Number specialCount;
    public Number shareCount;
    public Number demoVideo;
}
