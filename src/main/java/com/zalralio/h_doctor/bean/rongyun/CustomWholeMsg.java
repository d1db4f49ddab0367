/*
 * Abstract base that extends the IM library's MessageContent and declares no members of its own.
 */
package com.zalralio.h_doctor.bean.rongyun;

import io.rong.imlib.model.MessageContent;

public abstract class CustomWholeMsg extends MessageContent {
}
