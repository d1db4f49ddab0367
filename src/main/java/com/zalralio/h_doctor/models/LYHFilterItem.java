/*
 * One filter entry: filter id, type number and value string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFilterItem extends LYHCommunicationModel implements Serializable {
    public Number filterId;
    public Number type;
    public String value;
}
