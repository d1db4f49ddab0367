/*
 * Response holding the list of past answer history items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDTHistoryResponse extends LYHResponse implements Serializable {

    //答题历史
    public List<LYHDtHistoryItem> items;
}
