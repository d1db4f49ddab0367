/*
 * Preview-document request with action type, docId, maximumHour, maximumNumber and a primitive
 * long previewEndTime; the constructor sets the inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGeneratePreviewDocumentRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public Number docId;
    public Number maximumHour;
    public Number maximumNumber;
    /**
     * Primitive long, so an unset end time holds 0 rather than null, unlike the Number fields
     * above.
     */
    public long previewEndTime;

    public LYHGeneratePreviewDocumentRequest() {
        path = "/api/doc/generatepreviewdocument";
    }
}
