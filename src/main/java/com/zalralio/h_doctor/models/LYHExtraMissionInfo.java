/*
 * Wrapper holding a list of LYHDownMission entries under doneMissions.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHExtraMissionInfo extends LYHCommunicationModel implements Serializable {
    public List<LYHDownMission> doneMissions;

}
