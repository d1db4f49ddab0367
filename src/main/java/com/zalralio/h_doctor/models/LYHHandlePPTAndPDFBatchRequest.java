/*
 * Batch request for documents: the ids go in a single comma-separated string, so ids 3 and 7 are
 * sent as "3,7".
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandlePPTAndPDFBatchRequest extends LYHRequest implements Serializable {

    public String docIds;//文档编号逗号分隔集合

    public LYHHandlePPTAndPDFBatchRequest() {
        this.path = "/api/pub/handlepptandpdfbatch";
    }
}
