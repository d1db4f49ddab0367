package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class RefreshOpenClassEvent implements Serializable{

    public String orderNum;//课程订单编号
    /**
     * Unset, type and classType both read as 0, which are the evaluation-submit and open-class
     * codes.
     */
    public int type;//0: 参会后评价提交 1：评价列表点赞 2：报名后返回
    public int classType;//0:公开课 1:名医课堂
}
