/*
 * Response model whose single payload is a list of pay history items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取悬赏列表返回
 */
public class LYHGetHongbaoListResponse extends LYHResponse implements Serializable {
    public List<LYHPayHistoryItem> items;       //悬赏列表
}
