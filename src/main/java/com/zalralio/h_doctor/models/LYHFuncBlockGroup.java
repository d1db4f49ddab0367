/*
 * One function block group: a next time and a has-more-documents flag, a type and name, and its
 * documents, daily discussion and events.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHFuncBlockGroup extends LYHCommunicationModel implements Serializable {
    public long nextTime;
    public Number hasMoreDoc;
    public Integer type;
    public String groupName;
    public List<LYHDocumentItem> documents;
    public LYHQuestionInfo todaysDiscuss;
    public List<LYHEventInfo> events;
}
