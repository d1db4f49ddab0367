package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * Status part of every response: ack 0 means success; on failure errorcode, errormessage and
 * errors tell why (errorcode 12 is the one callers check for an expired login).
 */
public class LYHResponseStatusType extends LYHCommunicationModel implements Serializable {
    public Integer ack;
    public Integer errorcode;
    public String errormessage;
    public List<LYHErrorDataType> errors;
    public LYHExtraInfo extraInfo;
    public LYHExtraMissionInfo extraMissionInfo;
}
