/*
 * A block with picture, title, introduction and id, plus the events listed under it.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

//专栏介绍 灯塔计划，首页上名字上面
public class LYHBlockInfo extends LYHCommunicationModel implements Serializable {
    public String picUrl, title, introduction;
    public Number id;
    public List<LYHEventInfo> events;
}
