/*
 * Response that gathers many independent parts of a document view, each a separate model type or
 * list; every reference field is null until assigned. Only UserHasOpenClassInfoBean is declared
 * here, and its two int values default to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDocumentDetailResponse extends LYHResponse implements Serializable {

    public LYHDocumentBasicInfo basic;
    public LYHClinicalExamItem clinicalExamInfo;
    public LYHDocumentProperty property;
    public LYHEventSummary eventInfo;
    public List<LYHColumnistItem> columnists;
    public LYHDocumentUserInfo userInfo;
    public List<LYHNciItem> nciInfo;
    public LYHHongbaoStatus hongbaoInfo;
    public List<LYHVoteGroup> voteGroups;
    public UserHasOpenClassInfoBean userHasOpenClassInfo;
    public List<LYHEventSummary> events;
    public LYHOpenClassSummary openClassInfo;
    public LYHLiveInfo liveInfo;
    public List<LYHAttachmentItem> attachment;
    public LYHFollowupClinicalExamItem followupClinicalExamInfo;

    public static class UserHasOpenClassInfoBean implements Serializable {

        public int hasSingleClass;
        public int hasSeriesClass;
    }
}
