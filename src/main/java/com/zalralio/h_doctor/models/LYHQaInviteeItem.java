/*
 * A user entry paired with an integer invited field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQaInviteeItem extends LYHCommunicationModel implements Serializable {
    public LYHUserInfo userInfo;
    public Integer invited;
}
