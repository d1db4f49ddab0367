/*
 * Attachment query for one consultation, narrowed by attachment id and attachment type; the
 * constructor presets the inherited path to its route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConsAttachmentRequest extends LYHRequest implements Serializable {
    //可能为空，0所有类型
    public Number attachmentType;
    //咨询id
    public Number consultationId;
    //咨询消息id
    public Number attachmentId;
    public LYHGetConsAttachmentRequest() {
        path = "/api/consultation/getconsattachment";
    }
}
