/*
 * One group of PPT documents, with an amount, a channel ID and name, a group and a type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHPPTList extends LYHCommunicationModel implements Serializable {
	public List<LYHDocumentItem> ppts;
	public  Number amount;
	public Integer channelId;
	public String channel;
	public String group;
	public Integer type;
}
