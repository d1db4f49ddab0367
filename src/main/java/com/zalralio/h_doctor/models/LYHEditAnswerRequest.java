package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 *
 actionType 表示操作类型，
 0 默认 (redundanceUrl)
 1 add (不上传 answerId)
 2 update
 3 delete 将该回复删除
 4 采纳
 */
public class LYHEditAnswerRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHAnswerInfo answerInfo;

    /**
     * Every instance posts to the answer edit endpoint; actionType uses the codes above.
     */
    public LYHEditAnswerRequest() {
        path = "/api/qa/editanswer";
    }
}
