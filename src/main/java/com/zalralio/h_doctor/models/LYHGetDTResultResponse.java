package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * score and dtScore are separate fields; neither is computed from the other here. Every field is a
 * reference type and starts null.
 */
public class LYHGetDTResultResponse extends LYHResponse implements Serializable {

    //测试结果背景图片
    public String backgroundImg;

    //最终得分
    public Number score;

    //分析内容
    public String description;

    //结果分析图片
    public String headPortrait;

    //测试得分
    public Number dtScore;

    //测试结果名称
    public String dtName;

    //测试结果描述
    public String answerJudge;

    //名称
    public String name;

    //按钮
    public String btnName;

    //按钮链接
    public String appLink;

    //小程序分享链接
    public String wechatLink;

    //分享文案
    public String shareName;

    //总次数
    public Number totalTimes;

    //答题比率
    public Number rateOfAnswer;

    //连续次数
    public Number continuousTimes;
}
