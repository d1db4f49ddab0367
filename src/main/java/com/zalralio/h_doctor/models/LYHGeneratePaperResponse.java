package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * Here actionType is a result code, not a request action.
 */
public class LYHGeneratePaperResponse extends LYHResponse implements Serializable {
    public Integer       actionType; //0->表示成功，-1 表示失败 1 提示确定邀请多出的项目
    public Number       examId; //作为预留字段使用。
    public Number       examType; //作为预留字段使用。
    public List<String> items; //与 actionType 结合起来使用，表示哪几项会被邀请。
}
