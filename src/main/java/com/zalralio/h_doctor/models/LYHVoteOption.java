/*
 * Leaf of the vote tree: one option's title, picture, vote count and id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHVoteOption extends LYHCommunicationModel implements Serializable {
    public String title;
    public Integer voteCount;
    public String pic;
    public Number optionId;
}
