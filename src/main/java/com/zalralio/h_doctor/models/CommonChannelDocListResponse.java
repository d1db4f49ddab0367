/*
 * Response for a channel feed: documents, top documents, recommended and advertisement documents,
 * ads, document groups, and a LiveInfo block of live entries. LivingBean extends ContentItem, so
 * each live entry is also a ContentItem, and LiveInfo holds three lists of them. getDocGroups,
 * getDocuments and DocGroup.getDocuments replace a missing list with a new empty one. The other
 * list fields have no such getter and may be null.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ktx.sensors.content.ContentItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonChannelDocListResponse extends LYHResponse implements Serializable {
    public Number count;
    public Integer refreshCount;
    public List<LYHDocumentItem> documents;
    /**
     * Ads reuse the Ad type nested in RecommendDocTopAdResponse.
     */
    public List<RecommendDocTopAdResponse.Ad> ads;
    public List<LYHDocumentItem> recommendDocuments;
    public List<LYHDocumentItem> advertismentDocuments;
    public LiveInfo liveInfo;
    public List<DocGroup> docGroups;
    public List<LYHDocumentItem> topDocs;

    public static class LivingBean extends ContentItem  implements Serializable {
        public String picUrl, title, documentDetailUrl, finalDocumentDetailUrl, finalTitle, finalPicUrl, finalLabel, finalTime;
        public List<String> picUrls;
        public Number streamStartTime, streamEntTime, channelId;
        public Integer docId, finalDocType, docType, living;
        /**
         * These two are primitives, so they read 0 when unset, while the boxed fields stay null.
         */
        public int finalTimeTextColor, finalVideoStatus;
    }

    public static class LiveInfo implements Serializable {
        public List<LivingBean> living, notice, liveDocs;
    }

    public static class DocGroup implements Serializable {
        public Number refreshCount;
        /**
         * hasMoreDoc is a primitive int, so it reads 0 when omitted, unlike the boxed
         * refreshCount, which stays null.
         */
        public int hasMoreDoc;
        public List<LYHDocumentItem> documents;

        public List<LYHDocumentItem> getDocuments() {
            return documents == null ? new ArrayList<>() : documents;
        }
    }

    public List<DocGroup> getDocGroups() {
        // A new empty list is built on each call while docGroups is null, so items added to that
        // result are not kept.
        return null == docGroups ? new ArrayList<>() : docGroups;
    }

    public List<LYHDocumentItem> getDocuments() {
        return null == documents ? new ArrayList<>() : documents;
    }
}
