package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * Base of every response body parsed with fastjson; subclasses add their data fields.
 */
public class LYHResponse extends LYHCommunicationModel implements Serializable {
    public LYHResponseStatusType responseStatus;
}
