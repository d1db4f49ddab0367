/*
 * Holds the message items returned by the after47 message list.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHMessageListAfter47Response extends LYHResponse implements Serializable {
    public List<LYHMessageItem> items;
}
