/*
 * A single vote choice with its id, title, current count and picture.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDocumentVoteOption extends LYHCommunicationModel implements Serializable {
    public Number optionId;
    public String title;
    public Number voteCount;

    public String pic;
}
