/*
 * Request whose constructor points the inherited path at the comment-document endpoint, carrying
 * the target docId and an actionType.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommentDocumentRequest extends LYHRequest implements Serializable
{
    public LYHCommentDocumentRequest()
    {
        path="/api/doc/commentdocument";
    }

    public Number docId;

    public Number actionType; //0:取消赞  1:赞
}
