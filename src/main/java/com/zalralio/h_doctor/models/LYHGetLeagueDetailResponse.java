/*
 * Response model wrapping a single league item in its items field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取联盟详情返回
 */
public class LYHGetLeagueDetailResponse extends LYHResponse implements Serializable {
    public LYHConLeagueItem items;       //联盟详情
}
