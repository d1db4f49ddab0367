/*
 * Field-less request for hot search terms, with the endpoint path set in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 查询热门搜索词请求参数
 */
public class LYHGetSearchTermHot2Request extends LYHRequest implements Serializable {
  public LYHGetSearchTermHot2Request() {
    this.path = "/api/pub/getsearchtermhot2";
  }
}
