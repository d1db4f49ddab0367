/*
 * Response listing the channels as LYHChannelType entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取栏目列表响应参数
 */
public class LYHGetUserConfigResponse extends LYHResponse implements Serializable{

    public List<LYHChannelType> channels;
}
