/*
 * Request for the journals in one category id, optionally filtered; the constructor sets the
 * inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEJournalRequest extends LYHRequest implements Serializable {
    public LYHGetEJournalRequest() {
        this.path = "/api/email/getejournal";
    }
    public Number id;      //期刊分类ID
    public LYHCommonFilter filter = null;    //筛选条件
}
