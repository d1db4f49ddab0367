/*
 * Response with a DT's questions plus numeric codes for the user type, whether repeat answers are
 * allowed, and the answer type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDtQuestionsResponse extends LYHResponse implements Serializable{
    public List<LYHDTQuestionItem> questions; //问题列表
    public Number userType;        //用户类型：1领导专家\2领导专家助理\3用户专家\4用户专家助理\5普通用户
    public Number canRepeat;          //是否允许重复回答：1允许，0不允许
    public Number answerType;      //提问类型：0 常规，1鸽子
}
