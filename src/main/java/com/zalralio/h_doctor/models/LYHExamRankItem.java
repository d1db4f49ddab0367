/*
 * One ranking row: user and hospital name, rank position, score and hand-in time.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHExamRankItem extends LYHCommunicationModel implements Serializable {
    public String userName;
    public String hospitalName;
    public Number rankIdx;
    public Number score;
    public long handinTime;
}
