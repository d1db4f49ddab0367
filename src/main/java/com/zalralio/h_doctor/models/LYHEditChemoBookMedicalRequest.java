/*
 * Request applying one operation to a single medical info record, with actionType choosing the
 * operation; the constructor fixes the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditChemoBookMedicalRequest extends LYHRequest implements Serializable
{
    public LYHChemoBookMedicalInfo medicalInfo;//(信息)
    public Number actionType;//(0：创建 1：编辑 2：删除 3：审核通过 4：审核未通过)
    public LYHEditChemoBookMedicalRequest()
    {
        this.path = "/api/chemobook/editmedical";
    }

}
