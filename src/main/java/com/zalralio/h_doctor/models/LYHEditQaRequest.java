package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**    0 redundanceUrl
 *     1 add
 *     2 update
 *     3 delete
 *     4 claim
 *     5 invite
 *     6 follow
 *     领取问题            4
 *     ，邀请问题 5     ，修改问题 2     ，增加问题 1   ，删除问题    3
 *
 */
public class LYHEditQaRequest extends LYHRequest implements Serializable {
    /**
     * Codes 4 to 6 go beyond the 0 to 3 edit set that the other edit requests use.
     */
    public Number actionType;
    public LYHQuestionInfo questionInfo;

    public LYHEditQaRequest() {
        path = "/api/qa/editqa";
    }



}
