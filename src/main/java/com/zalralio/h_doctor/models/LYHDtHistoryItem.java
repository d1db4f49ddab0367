package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDtHistoryItem extends LYHCommunicationModel implements Serializable {
    public Number id;
    public String title; //标题
    public Number dtId; //dt Id
    /**
     * Computed score out of dtScore, e.g. 80 out of 100.
     */
    public Number score;//计算后的 分值
    public Number dtScore;//总分
    public String remark; //备注
    public long answerTime; //答题时间戳
}
