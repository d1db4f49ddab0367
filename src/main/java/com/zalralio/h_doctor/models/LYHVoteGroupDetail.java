/*
 * Holds one vote group as a plain model with no methods: public fields for its settings, counts,
 * status and title, its vote items and document infos, and four long timestamps that read as 0
 * until set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHVoteGroupDetail extends  LYHCommunicationModel implements Serializable{

    public Number id;

    /**
     * 投票人群体类型
     */
    public Number voterCategory;

    /**
     * 显示结果
     */
    public Number showResult;

    /**
     * 显示参与详情
     */
    public Number showDetail;


    /**
     *投票组标题
     */
    public String title;


    /**
     * 投票组包含的投票题数量
     */
    public Number voteCount;

    /**
     *投票组阅读数
     */
    public Number readCount;

    /**
     *投票组所处状态
     */
    public Number status;

    public List<LYHDocumentVoteItem> voteItems;


    public List<LYHVoteDocInfo> docInfos;


    public long createTime;


    public long endTime;


    public long startTime;

    public long updateTime;
}
