package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * A content channel; channelType tells which kind channelID refers to.
 */
public class LYHDocChannel extends LYHCommunicationModel implements Serializable {
    public String name;
    public Number idx;
    /**
     * 0-无意义, 1-文档、视频类型的领域/专题/亚专题
     * 2-文档、视频类型的垂直频道
     * 3-视频类型的 diy 整合频道
     * 4-文档类型的 杂志栏目
     * 5-文档类型的 专业期刊中的杂志频道
     * 6-文档类型的的 MOOC 频道下的学科大类
     * 7-文档类型的的 MOOC 频道下的 MOOC 课程
     */
    public Number channelType;
    /**
     * Boxed Integer, so null when absent.
     */
    public Integer channelID;

}
