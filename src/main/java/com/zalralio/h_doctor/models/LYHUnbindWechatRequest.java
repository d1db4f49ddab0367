/*
 * Request model with no fields; its constructor only sets the unbindWechat path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUnbindWechatRequest  extends LYHRequest implements Serializable {
    public LYHUnbindWechatRequest() {
        super();
        this.path = "/api/user/unbindWechat";
    }
}
