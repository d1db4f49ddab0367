/*
 * Models the reply carrying a list of LYHHotSearchTerm entries in items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetSearchTermHotResponse extends LYHResponse implements Serializable {
    public List<LYHHotSearchTerm> items;
}
