/*
 * Request adding a document to a vote or removing it, chosen by actionType; the constructor fixes
 * the server path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConnectDocumentVoteRequest extends LYHRequest implements Serializable
{
    public Number voteId;//(投票Id)
    public Number docId;//(文档Id)
    public Number actionType;//(操作类型 0：添加  1：移除)
    public LYHConnectDocumentVoteRequest()
    {
        this.path = "/api/vote/connectdocumentvote";
       }




}
