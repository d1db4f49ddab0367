/*
 * Request for invite info about the listed user ids, optionally narrowed by filter; the
 * constructor fixes the endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取邀请信息请求
 **/
public class LYHGetInviterInfoRequest extends LYHRequest implements Serializable {
    public LYHGetInviterInfoRequest() {
        this.path="/api/user/getinviterinfo";
    }

    public List<Number> userIds;    // 用户ID列表
    public LYHCommonFilter filter =null;  // 筛选条件
}
