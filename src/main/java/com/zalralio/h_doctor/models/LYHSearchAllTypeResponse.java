/*
 * All-type search reply: the result groups plus an integer haveMore flag.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSearchAllTypeResponse extends LYHResponse implements Serializable {
    public List<LYHSearchAllTypeItem> items;
    public Integer haveMore;
}
