/*
 * Returns system messages and comment groups as two separate lists.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHMyMessageResponse extends LYHResponse implements Serializable {
    public List<LYHSystemMessageItem> systemMessage;
    public List<LYHCommentGroup> commentGroups;
}
