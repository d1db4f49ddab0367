/*
 * Minimal document reference for a vote: a title and a numeric id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHVoteDocInfo extends LYHCommunicationModel implements Serializable {
    public String title;
    public Number id;
}
