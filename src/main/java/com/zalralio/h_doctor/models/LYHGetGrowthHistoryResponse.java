/*
 * Response that lists LYHGrowthHistoryItem entries in items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetGrowthHistoryResponse extends LYHResponse implements Serializable {

    public List<LYHGrowthHistoryItem> items;
}
