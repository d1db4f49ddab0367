/*
 * Serializable bean with one public field holding a page name for tracking.
 */
package com.zalralio.h_doctor.bean.bp;

import java.io.Serializable;

/**
 * 描述     页面属性埋点
 */
public class BuriedPointPageViewSource implements Serializable {
    public String pageName;//页面名称（pv）
}
