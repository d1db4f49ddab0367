/*
 * Models the reply carrying a list of LYHRelatedReadingItem entries in items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetRecommendDocListWithESResponse extends LYHResponse implements Serializable {
    public List<LYHRelatedReadingItem> items;
}
