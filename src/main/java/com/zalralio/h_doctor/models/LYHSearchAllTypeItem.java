/*
 * One group of an all-type search: a type, a tempIndex and the LYHSearchItem entries of that
 * group.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSearchAllTypeItem extends LYHCommunicationModel implements Serializable {
    public Integer type;
    public Integer tempIndex;
    public List<LYHSearchItem> itemArr;
}
