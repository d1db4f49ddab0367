/*
 * Models the reply carrying one LYHConDoctorItem in item.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetTeamMemberResponse extends LYHResponse implements Serializable {
    public LYHConDoctorItem item;
}
