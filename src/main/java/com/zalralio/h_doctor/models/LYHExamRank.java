/*
 * Ranking table for one exam: exam id, name and its LYHExamRankItem rows.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHExamRank extends LYHCommunicationModel implements Serializable {
    public Number examId;
    public String name;
    public List<LYHExamRankItem> rankItems;
}
