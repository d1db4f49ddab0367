/*
 * Error payload in which three of the four fields are deprecated, leaving message as the only one
 * not marked.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHErrorDataType extends LYHCommunicationModel implements Serializable {
    @Deprecated
    public String errorCode;
    public String message;
    @Deprecated
    public String stackTrace;
    @Deprecated
    public List<LYHErrorFieldType> errorFields;
}
