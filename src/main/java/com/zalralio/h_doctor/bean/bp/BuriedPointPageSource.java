/*
 * Serializable bean with one public field recording a page's source entry.
 */
package com.zalralio.h_doctor.bean.bp;

import java.io.Serializable;

/**
 * 描述   页面来源埋点
 */
public class BuriedPointPageSource implements Serializable {
    public String source;//来源入口
}
