/*
 * Response holding the social group list as LYHSocialGroupDataItem entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取社群/群组 列表响应参数
 */
public class LYHGetSocialGroupResponse extends LYHResponse implements Serializable{

    public List<LYHSocialGroupDataItem> socailGroupList;
}
