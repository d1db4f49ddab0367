/*
 * One element of a chat message: a data string and an extension string.
 */
package com.zalralio.h_doctor.ui.chat.bean;

import java.io.Serializable;

public class LYHImMsgDataBean implements Serializable {
    public String data;
    public String extension;
}
