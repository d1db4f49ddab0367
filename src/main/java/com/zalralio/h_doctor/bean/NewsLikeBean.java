/*
 * Serializable holder of one int, isUp, which reads 0 when unset.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class NewsLikeBean implements Serializable {
    public int isUp;//0: 取消点赞提醒 1：点赞成功提醒
}
