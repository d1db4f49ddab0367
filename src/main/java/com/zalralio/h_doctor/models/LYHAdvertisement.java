package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem;

import java.io.Serializable;

//添加广告
//"picurl": "", //图片地址
//"picindex": 0, //显示顺序
//"type": 0, //类型：0图文广告；1直播广告 6鱼红包
//"pictitle": "", //图片广告标题
//"title": "", //头部广告标题
//"actionurl": "", //前往URL
//"status": 0, //闭合状态：区分倒计时关闭状态
//"endTime": 1478932700, //直播结束时间

public class LYHAdvertisement extends SAAdItem implements Serializable {
    /**
     * recId, id, videoStatus and hylink have no entry in the key list above.
     */
    public Number recId, type, picindex, status, endTime, videoStatus;
    public Integer id;
    public String picurl, title, pictitle, actionurl, hylink;
}
