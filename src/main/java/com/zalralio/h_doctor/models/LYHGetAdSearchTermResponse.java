/*
 * Ad search-term response returning a list of hot search terms.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetAdSearchTermResponse extends LYHResponse implements Serializable {
    public List<LYHHotSearchTerm> items;
}
