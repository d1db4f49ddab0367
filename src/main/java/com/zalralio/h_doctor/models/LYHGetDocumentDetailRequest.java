/*
 * Request that names a document by docId, with recommendType and isPPTDetail as further boxed
 * options that stay null if unset.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDocumentDetailRequest extends LYHRequest implements Serializable {

    public Number docId;
    public Number recommendType;
    public Number isPPTDetail;

    public LYHGetDocumentDetailRequest() {
        this.path = "/api/doc/getdocumentdetail";
    }
}
