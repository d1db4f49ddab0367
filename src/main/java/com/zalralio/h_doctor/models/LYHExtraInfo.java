/*
 * Wrapper holding one LYHGrowthInfo object under the field growth.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHExtraInfo extends LYHCommunicationModel implements Serializable {
    public LYHGrowthInfo growth; //成长信息
}
