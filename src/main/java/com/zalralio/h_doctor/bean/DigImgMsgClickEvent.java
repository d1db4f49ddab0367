/*
 * Serializable holder carrying a single long message id, msgId, which reads zero until set.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class DigImgMsgClickEvent implements Serializable {
    public long msgId;
}
