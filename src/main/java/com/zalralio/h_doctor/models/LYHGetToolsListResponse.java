/*
 * Models the reply with a list of LYHToolItem items and a single parent LYHToolItem.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetToolsListResponse extends LYHResponse implements Serializable {
    public List<LYHToolItem> items;
    public LYHToolItem parent;
}
