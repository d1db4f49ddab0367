/*
 * Request whose constructor points the inherited path at the collect-document endpoint and which
 * carries docId, collectId and actionType.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCollectDocumentRequest extends LYHRequest implements Serializable
{
    public LYHCollectDocumentRequest()
    {
        path="/api/doc/collectdocument";
    }

    public Number docId;
    public Number collectId;

    public Number actionType; //0：取消收藏 1：收藏
}
