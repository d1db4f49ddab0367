/*
 * Response model holding a list of vote group details and a total count.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHVoteGroupListResponse extends LYHResponse implements Serializable{

    public List<LYHVoteGroupDetail> groups;
    public Number totalCount;
}
