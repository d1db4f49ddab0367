/*
 * One attachment entry with ids, type, file size, duration, URLs, author data and slide picture
 * URLs.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

//获取攻略列表
public class LYHAttachmentItem extends LYHCommunicationModel implements Serializable {
    public Number duration, fileSize;
    public Integer attachmentId, attachmentType, hasCollection;
    public long createTime;
    public String name, picUrl, url, jsonContent, author, company;
    public String fileNo;//VID
    public List<String> pptPicUrls;
    /**
     * A primitive boolean, so it stays false until set.
     */
    public boolean checked;//伪数据
}
