/*
 * Data model for one entry of the comment detail list. It mixes string display fields with boxed
 * numeric ids, and every field is public and null until set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCommentDetailItem extends LYHCommunicationModel implements Serializable {

	public Number doctorId;
	public Number userType;
	public String name;
	public String photoUrl;
	public String deptName;
	public Number deptId;
	public String companyName;
	public String deptTitle;
	public Number deptTitleId;
	public Number eduTitleId;
	public Number medTitleId;
}
