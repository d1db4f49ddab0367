/*
 * Request for a document's content preview, selected by docId; the constructor fixes the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取文献内容预览
 */

public class LYHGetDocumentDetailPreviewRequest extends LYHRequest implements Serializable {

    public Number docId;    //文献Id
    public LYHGetDocumentDetailPreviewRequest() {
        this.path = "/api/doc/getdocumentdetailpreview";
    }
}
