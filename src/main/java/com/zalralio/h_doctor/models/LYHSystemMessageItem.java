/*
 * Data model for one system message: type, id, title, content and creation time.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSystemMessageItem  extends LYHCommunicationModel implements Serializable{
    public Number messageType;
    public Number messageId;
    public String messageTitle;
    public String content;
    /**
     * Primitive long, so it reads 0 when never assigned.
     */
    public long createTime;
}
