/*
 * One trend point: a date string dt with a list of chart items as its values.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHDocumentVoteTrendDataItem extends LYHCommunicationModel implements Serializable {
    public String dt;
    public List<LYHDocumentVoteChartItem> value;
}
