/*
 * Response whose payload is a list of LYHDocumentItem entries in documents.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetRecommendDocListResponse extends LYHResponse implements Serializable {
    public List<LYHDocumentItem> documents;
}
