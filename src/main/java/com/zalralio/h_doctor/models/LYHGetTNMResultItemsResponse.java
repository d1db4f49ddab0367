/*
 * Models the reply carrying a list of LYHTNMResultItem entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetTNMResultItemsResponse extends LYHResponse implements Serializable {
    public List<LYHTNMResultItem> resultItems;
}
