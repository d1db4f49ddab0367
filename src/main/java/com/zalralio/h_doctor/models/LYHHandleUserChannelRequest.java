package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 用户栏目选择请求
 */
public class LYHHandleUserChannelRequest extends LYHRequest implements Serializable {

//    类型说明：
//    action = 1 ： 订阅
//    action = 2 ： 取消订阅
//    channelId 栏目Id

    public int action;
    /**
     * Primitive ints, so an unset action is 0, which is neither subscribe nor unsubscribe.
     */
    public int channelId;
}
