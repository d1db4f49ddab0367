/*
 * Field-less request for the user's YWX account data, with the endpoint path set in the
 * constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取余维信用户数据
 */
public class LYHGetUserYWXInfoRequest extends LYHRequest implements Serializable {
  public LYHGetUserYWXInfoRequest() {
    this.path = "/api/ywx/getYWXUserInfo";
  }
}
