/*
 * Request whose constructor sets the inherited path to the collect-attachment endpoint, with the
 * target and action carried in attachmentId and actionType.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCollectAttachmentRequest extends LYHRequest implements Serializable
{
    public LYHCollectAttachmentRequest()
    {
        path="/api/doc/collectattachment";
    }

    public Number attachmentId;

    public Number actionType;
}
