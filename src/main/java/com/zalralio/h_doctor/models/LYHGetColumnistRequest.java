/*
 * Request for a columnist list, a search or the subscribed list, chosen by actionType and narrowed
 * by channel id, requesting user id and filter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取栏目列表
 */

public class LYHGetColumnistRequest extends LYHRequest implements Serializable {
    public Number actionType; //0  获取列表 1 搜索列表 2 我订阅的栏目列表
    /**
     * channelId is a Number, so if it is never set it is null, not the 0 listed for the general
     * columns.
     */
    public Number channelId;  //0 为使用综合栏目，
//                                1514-1521 为使用 BM 医生栏目分类 ，
//                                1522-1574 为使用药品栏目分类
    public Number otherUserId; // 获取栏目列表/栏目搜索时需要传这个字段，表示请求人的userId, 为0不显示添加按钮，否则显示添加按钮
    public LYHColumnistFilter filter;

    public LYHGetColumnistRequest() {
        super();
        path = "/api/pub/getcolumnist";
    }
}
