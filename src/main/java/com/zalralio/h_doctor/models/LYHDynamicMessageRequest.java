/*
 * Message request addressed to a list of user ids, carrying a title, content, original text or
 * picture, and numeric codes for message type, catagory and reference; the path is set on
 * construction.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHDynamicMessageRequest extends LYHRequest  implements Serializable
{
    public List<Number> userId;
    public String title;
    public String content;
    public String originalPic;//(原文URL或照片)
    public String targetTitle;//(关联目标名称)
    public String originalMessage;//(原文内容)
    public Number messageType;//(消息类型：0:留言类型    1:增加会议通知  2：增加赠送文档)
    public Number catagory;//(0 :系统消息1：小助手2：小音3：新增同事)
    public Number referenceId;//(参考Id如会议Id或文档Id)
    public Number referenceType;//(参考类型：0 ：文档  1：新发表会议)
    public LYHDynamicMessageRequest(){
        this.path = "/api/mymessage/dynamicmessage";
    }

}
