/*
 * Request to the collect endpoint. The coded fields are described inline, and referenceId and uuid
 * are sent as the caller sets them.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHAppletCollectRequest extends LYHRequest implements Serializable {
    public Number actionType;//操作类型 1.收藏  2.取消收藏
    public Number collectType; //1.明日之星行医风采文章收藏，2.名医风采，3.名医风采项目，4.名医风采文章
    public Number identityType;//1.普通账号 2.实名认证账号
    public Number referenceId;
    public String uuid;

    public LYHAppletCollectRequest() {
        path = "/api/applet/collect";
    }
}
