/*
 * Models the reply combining LYHAttachmentItem attachments, LYHDocumentBasicInfo, LYHShareInfo,
 * LYHDocumentUserInfo and a shareResAck number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetSharedPPTResponse extends LYHResponse implements Serializable {
    public List<LYHAttachmentItem> attachment;
    public LYHDocumentBasicInfo pptBasicInfo;
    public LYHShareInfo shareInfo;
    public Number shareResAck;
    public LYHDocumentUserInfo userInfo;
}
