package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * Desc 自定义扩展存储类
 */

public class QueryMsgExtra implements Serializable {

    // 业务ID
    public int serviceId;
    // 类型
    public String type;

    // 业务类型
    public int serviceType;

}
