/*
 * Message item model built only from nine public string fields, including four numbered keyword
 * slots, each null until set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBosWxMSGItem extends LYHCommunicationModel implements Serializable {

	public String templateId;
	public String url;
	public String openid;
	public String first;
	public String keyword1;
	public String keyword2;
	public String keyword3;
	public String keyword4;
	public String remark;
}
