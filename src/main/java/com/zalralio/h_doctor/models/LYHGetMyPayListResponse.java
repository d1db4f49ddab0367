/*
 * Response model whose single payload is a list of pay flow history items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取我的支付列表
 */
public class LYHGetMyPayListResponse extends LYHResponse implements Serializable {
    public List<LYHPayHistoryItem> items;       //支付流水列表
}
