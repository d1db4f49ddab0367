/*
 * Feedback on one document, carrying its id and type with free-text content and a contact email;
 * the constructor presets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDocumentFeedbackRequest extends LYHRequest implements Serializable {
    public Number docId;
    public Number docType; //文档类型
    public String content;
    public String email;

    public LYHDocumentFeedbackRequest() {
       path = "/api/doc/documentfeedback";
    }
}
