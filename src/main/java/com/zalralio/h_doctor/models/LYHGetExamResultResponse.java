/*
 * Response that returns LYHExamResult entries in results.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetExamResultResponse extends LYHResponse implements Serializable {

    public List<LYHExamResult> results;
}
