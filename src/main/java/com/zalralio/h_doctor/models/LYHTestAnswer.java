/*
 * Data model pairing a question id with the answer string given.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHTestAnswer extends LYHCommunicationModel implements Serializable {
    public Number questionId;
    public String answer;
}
