/*
 * Request that posts a comment from a user of a given type onto a target identified by its id and
 * category.
 */
package com.zalralio.h_doctor.models;

public class LYHHaveAMessageRequest extends LYHRequest{
    public Number targetId;//目标编号
    public Number targetType;//目标分类（1-社区）
    public Number fromUserType;//会员类型（1-健康先生,2-健康女士,3-医生,4-知识会员,5-专业顾问,6-责任医生）
    public String content;//评论内容
    public LYHHaveAMessageRequest()
    {
        this.path = "/api/pub/haveamessage";
    }
}
