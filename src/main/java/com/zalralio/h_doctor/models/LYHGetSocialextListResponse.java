/*
 * Response holding a list of community posts and a separate totalCount number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 查询医友圈文章列表的响应参数
 */
public class LYHGetSocialextListResponse extends LYHResponse implements Serializable{

    public List<LYHSocialextInfo> socialexts;
    public Number totalCount;
}
