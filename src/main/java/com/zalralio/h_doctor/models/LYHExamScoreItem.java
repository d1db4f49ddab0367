/*
 * One score entry as a key string, a value string and a type number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHExamScoreItem extends LYHCommunicationModel implements Serializable {
    public String key;
    public String value;
    public Number type;
}
