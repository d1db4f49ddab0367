/*
 * One filter entry: an id and a numeric type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQaFilterItem extends LYHCommunicationModel implements Serializable {
    public Integer filterId;
    public Integer type;
}
