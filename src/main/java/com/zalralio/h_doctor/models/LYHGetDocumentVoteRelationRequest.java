/*
 * Request for the vote ids linked to an activity or document given by id; the constructor fixes
 * the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取文献关联投票
 *
 */

public class LYHGetDocumentVoteRelationRequest extends LYHRequest implements Serializable {

    public Number id; //活动或文献Id
    public LYHGetDocumentVoteRelationRequest() {
        this.path = "/api/vote/getdocumentvoterelation";
    }
}
