/*
 * Response carrying one document group with a refresh count. getDocuments returns a new empty list
 * when no documents arrived, so callers can iterate without a null check.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelSurgeryChannelDocListResponse extends LYHResponse implements Serializable {
    public DocGroup docGroup;

    public static class DocGroup implements Serializable {
        public Number refreshCount;
        public List<LYHDocumentItem> documents;

        public List<LYHDocumentItem> getDocuments() {
            return documents == null ? new ArrayList<>() : documents;
        }
    }
}
