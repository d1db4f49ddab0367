/*
 * Response for the comment-list call, returning its comments as a list of comment groups.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCommentListResponse extends LYHResponse implements Serializable
{
    public List<LYHCommentGroup> commentGroups;

}
