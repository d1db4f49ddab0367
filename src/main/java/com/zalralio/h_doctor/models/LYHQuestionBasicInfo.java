/*
 * Serializable base data of one question: ids, type and status fields, counters, title, plain
 * content and the structured contentAfter310, labels, patient records and its author. Flags such
 * as isTop, isFromDocument and isUpAction are Integer, so each may also be null when the field is
 * absent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHQuestionBasicInfo extends LYHCommunicationModel implements Serializable {
    public Integer questionId;
    public Integer questionType;
    public Integer status;
    public Integer isTop;
    public Integer isFromDocument;
    public Integer picCount;
    public String picUrl;
    public Integer readCount;
    public Long createTime;
    public List<LYHPatientRecordSubItem> patientRecords;
    public String questionTitle;
    public String questionContent;
    public LYHQuestionContent contentAfter310;
    public String detailUrl;
    public Integer isUpAction;
    public Integer isPatientRecord;
    public List<LYHLabelInfo> labels;
    public LYHUserInfo author;
}
