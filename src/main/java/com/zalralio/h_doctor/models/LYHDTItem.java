/*
 * Describes one DT activity with its time window, description, picture, repeat and finish flags,
 * button and share names, and two links; startTime and endTime default to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDTItem extends LYHCommunicationModel implements Serializable
{
	public Number id;
	public String title;
	public long startTime;
	public long endTime;
	public String description;
	public String pic;
	public Number userType;
	public Number canRepeat;
	public Number hasFinished;
	public String btnName;
	public String shareName;
	public String appLink;
	public String wechatLink;
    public Number answerType; //1为简单答题
}
