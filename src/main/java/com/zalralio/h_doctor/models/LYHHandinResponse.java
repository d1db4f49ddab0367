/*
 * Response to an exam submission, returning a result identifier together with the result object.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandinResponse extends LYHResponse implements Serializable {
    //考试结果GUID
    public String resultId;

    //考试结果
    public LYHExamResult handinResult;
}
