/*
 * Answer comment reply, holding the answer's detail as one LYHQaItem.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetAnswerCommentResponse extends LYHResponse implements Serializable {
    public LYHQaItem detail;
}
