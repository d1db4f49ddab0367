/*
 * Response wrapping a single LYHSocialextInfo that holds the post's details.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 查询医友圈详情的响应参数
 */
public class LYHGetSocialextDetailResponse extends LYHResponse implements Serializable{

    public LYHSocialextInfo socialextInfo;
}
