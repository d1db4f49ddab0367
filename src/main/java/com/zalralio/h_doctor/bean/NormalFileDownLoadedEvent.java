/*
 * Serializable holder that pairs an ImAudioPackMsg with an isPic flag, which defaults to false.
 */
package com.zalralio.h_doctor.bean;

import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImAudioPackMsg;

import java.io.Serializable;

public class NormalFileDownLoadedEvent implements Serializable {
    public ImAudioPackMsg msg;
    public boolean isPic;//是否为图片类型，否则是文件类型
}
