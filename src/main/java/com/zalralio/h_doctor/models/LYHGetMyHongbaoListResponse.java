/*
 * Response summarizing the Hongbao total, best count and point total, together with the list of
 * pay history items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetMyHongbaoListResponse extends LYHResponse implements Serializable {
    public Number totalCount;   //悬赏总数
    public Number bestCount;    //最佳悬赏数
    public Number totalAmount;  //积分总额
    public List<LYHPayHistoryItem> items;       //悬赏列表
}
