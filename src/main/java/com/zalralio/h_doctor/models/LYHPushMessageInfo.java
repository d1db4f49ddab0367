package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHPushMessageInfo extends LYHCommunicationModel implements Serializable {
    public Number id;//通用消息数据编号
    public String content;//推送内容
    public long pushTime;//推送时间
    /**
     * A Number, so null is neither success nor failure.
     */
    public Number status;//消息状态 1代表成功/0代表失败
    public List<String> keyWords;//关键词
    public List<String> cancer;//癌症
    /**
     * Same 5, 6 and 7 codes as targetType in LYHPushMessageRequest.
     */
    public Number target;//目标对象 5-专栏,6-通知,7-视频
    public Number docId;
    public String hylink;//链接
}
