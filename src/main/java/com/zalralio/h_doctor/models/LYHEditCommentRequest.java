/*
 * Edits a comment. actionType picks the operation, comment holds the content and commentId points
 * at an existing comment; the constructor presets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditCommentRequest extends LYHRequest implements Serializable {
    public Number commentType;
    public Number actionType; //0默认（重定向链接）1 新增 2更新,新添加  3 删除
    public LYHNewComment comment;
    public Number commentId;

    public LYHEditCommentRequest() {
        path = "/api/comment/editcomment";
    }
}
