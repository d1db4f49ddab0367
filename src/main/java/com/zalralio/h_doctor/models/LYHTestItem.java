/*
 * Data model for one test question: its id, type, text, score and list of options.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHTestItem extends LYHCommunicationModel implements Serializable {
    public Integer questionId;
    public Number type;
    public String question;
    public Number score;
    public List<LYHTestOption> options;
}
