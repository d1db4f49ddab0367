/*
 * Chat message payload for closing a video room, carrying a notice text.
 */
package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

/**
 * 关闭房间
 */
public class CloseVideoRoomMsgContent implements Serializable {
    public String notice;
}
