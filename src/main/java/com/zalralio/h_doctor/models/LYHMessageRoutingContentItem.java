/*
 * Wrapper model that holds a single message content string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMessageRoutingContentItem extends LYHCommunicationModel implements Serializable {
    public String content;//消息内容
}
