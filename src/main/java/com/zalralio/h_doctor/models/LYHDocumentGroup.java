/*
 * A group of documents with its id, name, time and description. It holds separate lists for
 * advertisement, regular and recommended documents, plus counters and a share URL.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHDocumentGroup extends LYHCommunicationModel implements Serializable {
    public Number groupId;
    public String groupName;
    public long groupTime;//当前通告的时间
    public String groupDesc;

    // Presentation properties
    public long nextTime;
    /**
     * The Integer fields are boxed, so null means the value was never set rather than 0; check for
     * null before unboxing.
     */
    public Integer count;

    public Number type;
    public String history;
    public List<LYHDocumentItem> advertismentDocs;
    public List<LYHDocumentItem> documents;
    public List<LYHDocumentItem> recommendDocuments;
    public Integer refreshCount;
    public Integer recommendRatio;
    public String shareEventUrl;
    public Integer hasMoreDoc;

}
