/*
 * Deprecated holder of an int num and a msg, with a static helper that posts a new instance to the
 * default EventBus.
 */
package com.zalralio.h_doctor.bean;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

/**
 * @deprecated 请传相关实体Bean获取其中的必要信息
 */
@Deprecated
public class NaviUpdateNumEvent implements Serializable {

    public int num;
    public String msg;

    public static void refreshComplete() {
        NaviUpdateNumEvent evt = new NaviUpdateNumEvent();
        // Only num is set, to -1; msg stays null.
        evt.num = -1;
        EventBus.getDefault().post(evt);
    }
}
