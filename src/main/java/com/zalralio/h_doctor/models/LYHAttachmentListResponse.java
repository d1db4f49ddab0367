/*
 * Response carrying the attachment items; the list is null when absent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHAttachmentListResponse extends LYHResponse implements Serializable {
    //一个item显示一个大的附件和小的附件
    public List<LYHAttachmentItem> items;
}
