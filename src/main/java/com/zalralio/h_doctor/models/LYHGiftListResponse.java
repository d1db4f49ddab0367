/*
 * Response holding the gift items returned for a gift list request.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGiftListResponse extends LYHResponse implements Serializable {
    public List<LYHGiftItem> giftList;//礼品数据集合
}
