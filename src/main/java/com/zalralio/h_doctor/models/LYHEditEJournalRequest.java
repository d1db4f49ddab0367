/*
 * Request applying one of several actions to a journal record, chosen by actionType; the
 * constructor fixes the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditEJournalRequest extends LYHRequest implements Serializable
{   
    public Number actionType;//(0:添加 1：编辑 2：删除 3：上架 4：下架)
    public LYHEJournalInfo ejournalInfo;
    public LYHEditEJournalRequest()
    {
        this.path = "/api/email/editejournal";
    }

}
