/*
 * Event holding a single integer id, zero unless set before posting.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class SufferDetailInfoEvent implements Serializable {
    // 根据id查看患者详情
    public int id;
}
