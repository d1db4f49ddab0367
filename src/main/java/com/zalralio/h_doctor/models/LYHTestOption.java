/*
 * Data model for one answer option: an id and its content.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHTestOption extends LYHCommunicationModel implements Serializable {
    public Integer optionId;
    public String content;
}
