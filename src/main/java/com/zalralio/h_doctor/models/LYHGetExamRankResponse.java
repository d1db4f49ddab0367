/*
 * Response that returns a list of LYHExamRank under examResults.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetExamRankResponse extends LYHResponse implements Serializable {

    public List<LYHExamRank> examResults;
}
