/*
 * Request creating, editing or deleting a document group within one event, chosen by actionType;
 * the path is fixed in the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditEventGroupRequest extends LYHRequest implements Serializable
{
    public Number eventId;//(专题Id)
    public LYHDocumentGroup groupInfo;//(专题信息)
    public Number actionType;//(0:创建 1：编辑 2：删除)
    public LYHEditEventGroupRequest()
    {
        this.path = "/api/doc/editeventgroup";
    }
}
