/*
 * Response holding the list of attachment items found for the query.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetConsAttachmentResponse extends LYHResponse implements Serializable {
    //附件列表
    public List<LYHAttachmentItem> attachments;
}
