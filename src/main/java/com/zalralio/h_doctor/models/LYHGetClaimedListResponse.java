/*
 * Claimed list response returning a list of claimed items plus a totalCount.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetClaimedListResponse extends LYHResponse implements Serializable {
    public List<LYHClaimedItem> items;
    public Number totalCount;
}
