/*
 * One patient dynamic message, with its ID, portrait, title, type, creation time, content, URL,
 * status and an extra ID.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientDynamicMessageItem extends LYHCommunicationModel implements Serializable {
    public Number messageId;
    public String portraitUrl;
    public String messageTitle;
    public Number messageType;
    public long createTime;
    public String content;
    public String url;
    public Number status;
    public Number extraId;//最后一次评论/评论回复的ID，必填项，用作去重
}
