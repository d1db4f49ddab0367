/*
 * Request that adds, edits or marks deleted an attachment on the consultation named by
 * consultationId; actionType picks the operation, and that choice decides which attachment fields
 * must be sent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleConsAttachmentRequest extends LYHRequest implements Serializable {
    public Number consultationId;//在线会诊数据编号
    public LYHAttachmentItem attachment;//附件项：--新增--附件名称，附件类型（4-图片,5-文本）,访问路径--编辑--附件名称，附件类型（4-图片,5-文本）,访问路径，附件编号--标记删除--附件编号
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）

    public LYHHandleConsAttachmentRequest() {
        this.path = "/api/consultation/handleconsattachment";
    }
}
