/*
 * Request that pushes content to a target, where contentType tells whether content is text or a
 * file; its fields match the comment request's except for contentType, and the target type codes
 * differ.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPushMessageRequest extends LYHRequest implements Serializable {
    public Number targetId;//目标编号
    public Number targetType;//目标分类（5-专栏,6-通知,7-视频）
    public Number fromUserType;//会员类型（1-健康先生,2-健康女士,3-医生,4-知识会员,5-专业顾问,6-责任医生）
    public String content;//评论内容
    public Number contentType;//内容类型 0代表文字/1代表文件

    public LYHPushMessageRequest() {
        this.path = "/api/pub/pushmessage";
    }
}
