/*
 * Request body for subscribing to or unsubscribing from a document, identified by its ID and type.
 */
package com.zalralio.h_doctor.ui.base.channel;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class DocumentSubscribeRequest extends LYHRequest implements Serializable{
    public Number docId;//文档ID
    public Number docType;  //文件类型
    public Number actionType; //是否订阅
}
