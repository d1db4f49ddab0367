/*
 * One search result of any kind, with common fields (id, title, summary, links, labels, release
 * time) and kind-specific counts, prices, live status, doctor, master and schedule data. Boxed
 * types let a field the server leaves out stay null.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSearchItem extends LYHCommunicationModel implements Serializable {
    public Integer docId;
    public String title;
    public String summary;
    public String detailUrl;
    /**
     * pirUrl holds one picture address and pirUrls a list of them; fastjson maps them by these
     * exact names.
     */
    public String pirUrl;
    public List<String> pirUrls;
    public List<String> labelInfo;
    public Long releaseTime;
    public Integer resultType;
    public Integer subType;
    public Integer eventType;
    public Integer answerCount;
    public Integer followed;
    public Integer docCount;
    public Integer socialextCount;
    public Integer columnistType;
    public LYHConDoctorItem conDoctor;
    public LYHMasterInfo masterInfo;
    public Integer pptPrice;
    public Integer purchasePrice;
    public Integer purchaseScore;
    public Integer liveStatus;
    public Integer hasPlayBackUrl;
    public Integer interactAmount;
    public Integer commentAmount;
    public LYHEventTime schedules;
}
