/*
 * Response holding the list of basic data items for the requested category.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConBasicDataResponse extends LYHResponse implements Serializable {
    //基础数据条目
    public List<LYHConBasicDataItem> items;
}
