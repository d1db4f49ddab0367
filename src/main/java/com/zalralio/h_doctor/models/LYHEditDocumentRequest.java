/*
 * Wraps one LYHDocumentBasicInfo with an actionType and a referenceDocId. The constructor presets
 * the inherited path, so callers only fill fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/** 1 表示创建(不需要documentInfo.docId)
actionType ==  2表示修改(documentInfo.docId不能为空)
actionType == 3 表示删除（只需要documentInfo.docId）
actionType == 0 默认 (redundanceUrl)
 */
public class LYHEditDocumentRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHDocumentBasicInfo documentInfo;
    public Number referenceDocId;

    public LYHEditDocumentRequest() {
        path = "/api/doc/editdocument";
    }


}
