/*
 * Response grouping discovery content into four lists: two of document items (PPTs, recruitment)
 * and two of event info (open classes, conferences).
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDiscoveryInformationListResponse extends LYHResponse implements Serializable {
    public List<LYHDocumentItem> ppts;  //PPT列表
    public List<LYHDocumentItem> recruitments;  //招聘列表
    public List<LYHEventInfo> openClasses;       //公开课列表
    public List<LYHEventInfo> conferences;        //会议列表
}
