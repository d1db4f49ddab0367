/*
 * Request checking third-party account bindings, in which type picks the binding action and the
 * two thirdPartAuth strings carry the third-party data; the endpoint path is set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 查看账户是否绑定了相应的第三方
 */
public class LYHIfAuthorizedRequest extends LYHRequest implements Serializable {
    /**
     * 0 未过期   1 过期
     */
    public int isAuthorized = 0;

    public LYHIfAuthorizedRequest() {
        this.path = "/api/user/ifauthorized2";
    }

/**
 *
 * 1 绑定微信
 * 2 绑定qq
 * 3 绑定微博
 * 4 绑定微信 ， 登录qq
 * 5 绑定微信，强制换绑qq
 *
 */
    public int type;

    public  String thirdPartAuth;
    public  String thirdPartAuth2;
    /**
     * Stays null unless assigned, since no default list is created.
     */
    public List<RequestBuriedPointsHead> buriedPoints;
}
