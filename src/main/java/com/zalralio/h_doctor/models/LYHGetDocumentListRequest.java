/*
 * Request for a document list that combines optional boxed ids and a gethistory number with a list
 * of LYHFilterGroup filters and an LYHSortRequestInfo sort.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDocumentListRequest extends LYHRequest implements Serializable {

    public Number enterpriseId;
    public Number gethistory;
    public Number eventId;
    public List<LYHFilterGroup> filters;
    public LYHSortRequestInfo sort;

    public LYHGetDocumentListRequest() {
        this.path = "/api/doc/getdocumentlist";
    }
}
