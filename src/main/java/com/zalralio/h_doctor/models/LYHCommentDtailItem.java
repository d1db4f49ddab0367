/*
 * Data model with a numeric doctorId and five string fields, all public.
 */
package com.zalralio.h_doctor.models;

public class LYHCommentDtailItem extends LYHCommunicationModel {
	public Number doctorId;
	public String name;
	public String title;
	public String photoUrl;
	public String dept;
	public String hospital;
}
