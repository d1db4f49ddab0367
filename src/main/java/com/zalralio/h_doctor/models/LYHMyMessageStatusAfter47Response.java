/*
 * Carries the message tab rows, each one a LYHMessageStatusItem.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHMyMessageStatusAfter47Response extends LYHResponse implements Serializable {

    public List<LYHMessageStatusItem> items;
}
