/*
 * Filter with a start date, an end date and a list of statistics filter items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHFilter extends LYHCommunicationModel implements Serializable {

    public long startDate;
    public long endDate;
    public List<LYHDataStatisFilterItem> items;
}
