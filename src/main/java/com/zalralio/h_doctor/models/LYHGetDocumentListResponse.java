/*
 * Response with a docId, a list of events, grouped documents in docGroups, and a recommendation
 * block holding a count next to its own document groups.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDocumentListResponse extends LYHResponse implements Serializable {
    public Number docId;
    public List<LYHEventInfo> events;
    public RecGroupsBean recGroups;
    public List<LYHDocumentGroup> docGroups;

    public static class RecGroupsBean implements Serializable {

        /**
         * Held apart from recommendDoc, so this class does not derive it from that list's size.
         */
        public int count;
        public List<LYHDocumentGroup> recommendDoc;
    }
}
