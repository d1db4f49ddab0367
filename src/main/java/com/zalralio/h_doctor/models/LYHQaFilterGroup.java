/*
 * A group of filter items identified by filterGroupId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHQaFilterGroup extends LYHCommunicationModel implements Serializable {
    public Integer filterGroupId;
    public List<LYHQaFilterItem> items;
}
