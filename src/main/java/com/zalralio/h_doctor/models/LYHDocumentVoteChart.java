/*
 * A typed chart made of LYHDocumentVoteChartItem key and value entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHDocumentVoteChart extends LYHCommunicationModel implements Serializable {
    public Number type;
    public List<LYHDocumentVoteChartItem> items;
}
