/*
 * onReceiveError posts a fresh event on the default EventBus whose public msg still holds the
 * preset failure text.
 */
package com.zalralio.h_doctor.bean;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

/**
 * web页面加载失败回调
 */
public class WebViewReceiveErrorEvent implements Serializable {
    public String msg = "更新失败，请稍后再试";

    public static void onReceiveError() {
        EventBus.getDefault().post(new WebViewReceiveErrorEvent());
    }
}
