/*
 * Wraps a list of comment items, the level between a comment group and single comments.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCommentInfo extends LYHCommunicationModel implements Serializable {
    public List<LYHCommentItem> items;
}
