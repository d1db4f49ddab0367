/*
 * Request creating, editing or deleting a block for one columnist, chosen by actionType; the
 * constructor fixes the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditColumnistBlockRequest extends LYHRequest implements Serializable
{
    public Number columnistId;//(作者Id)
    public Number actionType;//(0：创建 1：编辑 2：删除)
    public LYHBlockInfo blockInfo;//(具体信息)

    public LYHEditColumnistBlockRequest()
    {
        this.path = "/api/doc/editcolumnistblock";
    }
}
