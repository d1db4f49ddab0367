/*
 * Response model carrying one Hongbao status object in its status field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetHongbaoStatusResponse extends LYHResponse implements Serializable {
    public LYHHongbaoStatus status;		//悬赏状态 0悬赏中、1已截止、2待财务、3已支付
}
