/*
 * Serializable holder of tabType, which is a String code, so compare it with equals rather than
 * ==.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class OnRefreshPageEvent implements Serializable{
// 0：刷新  1：筛选列表 2：清除搜索关键字，刷新全部2,3,4页面
    public String tabType;
}
