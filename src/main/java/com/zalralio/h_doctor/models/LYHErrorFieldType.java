/*
 * One field-level error: a field name with its own code and message.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHErrorFieldType extends LYHCommunicationModel implements Serializable {
    public String errorCode;
    public String fieldName;
    public String message;
}
