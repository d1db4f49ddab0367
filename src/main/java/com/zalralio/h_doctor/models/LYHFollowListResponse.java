/*
 * Follow list reply: the followed doctors as LYHDoctorBasicInfo entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHFollowListResponse extends LYHResponse implements Serializable {
	public List<LYHDoctorBasicInfo> doctorList;
}
