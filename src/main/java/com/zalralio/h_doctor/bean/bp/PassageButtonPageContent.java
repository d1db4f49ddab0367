/*
 * Serializable bean pairing a channel name with a button name for button tracking.
 */
package com.zalralio.h_doctor.bean.bp;

import java.io.Serializable;

/**
 * 描述    按钮属性埋点
 */
public class PassageButtonPageContent implements Serializable {
    public String channelName;//通道名称
    public String buttonName;//按钮名称
}
