/*
 * Response that wraps the single gift detail object returned for a detail request.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGiftDetailResponse extends LYHResponse implements Serializable {
    public LYHGiftDetail giftDetail;//礼品信息
}
