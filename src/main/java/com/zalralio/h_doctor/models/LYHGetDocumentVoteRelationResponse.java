/*
 * Response model carrying a list of related vote ids.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取文献关联投票 返回
 *
 */
public class LYHGetDocumentVoteRelationResponse extends LYHResponse implements Serializable {
    public List<Number> voteIds;       // 投票Id
}
