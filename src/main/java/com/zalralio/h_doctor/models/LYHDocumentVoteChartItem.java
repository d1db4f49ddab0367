/*
 * One chart entry: a string key, a double value and a remark string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDocumentVoteChartItem extends LYHCommunicationModel implements Serializable {
    public String key;
    public double value;
    public String remark;
}
