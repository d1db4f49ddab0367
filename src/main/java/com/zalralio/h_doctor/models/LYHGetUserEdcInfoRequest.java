/*
 * Field-less request for the user's e-prescription state, with the endpoint path set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户的e处方数据
 */
public class LYHGetUserEdcInfoRequest extends LYHRequest implements Serializable {
    public LYHGetUserEdcInfoRequest() {
        this.path = "/api/edc/user/tryLogin";
    }
}
