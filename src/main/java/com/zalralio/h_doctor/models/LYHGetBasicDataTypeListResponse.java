/*
 * Basic data type list response returning a list of type items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetBasicDataTypeListResponse extends LYHResponse implements Serializable {
    public List<LYHBasicDataTypeItem> items;
}
