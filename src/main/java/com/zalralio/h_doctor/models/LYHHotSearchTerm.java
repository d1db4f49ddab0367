package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHotSearchTerm extends LYHCommunicationModel implements Serializable {
    public Number id;
    public String term;
    public String name;
    public Number index; //排序
    public Number isValid; //是否有文章或者课程 1是
    /**
     * type decides how link is used: 14 is a feature, 15 is a webview URL.
     */
    public Number type;  //14:功能, 15: 课程
    public String link; //14:功能, 15: webview 链接
    public long startTime;
    public long endTime; //忽略时间

}
