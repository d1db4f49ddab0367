/*
 * Response describing a document preview: basic info, attachments, a preview deadline, a page
 * limit, this view's record and optional live info.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 获取文献内容预览 返回
 *
 */
public class LYHGetDocumentDetailPreviewResponse extends LYHResponse implements Serializable {
    public LYHDocumentBasicInfo basic;  //基础信息
    public List<LYHAttachmentItem> attachment; //文献内容,目前只有一个
    public long previewEndTime; //截止时间
    /**
     * For example, 0 shows every page, while 5 stops the preview at page five.
     */
    public Number maximumNumber;     //可预览最大页数(有预览次数限制的pdf：若此字段值为0：表示全部显示，若此字段值为其他正整数：表示预览到第该页)
    public LYHDocumentProperty property;        //预览本次浏览记录
    public LYHLiveInfo liveInfo;		//直播信息 有值=直播|空=非直播
}
