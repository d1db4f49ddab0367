/*
 * Holds the message items returned by the plain message list call.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHMessageListResponse extends LYHResponse implements Serializable {
    public List<LYHMessageItem> items;
}
