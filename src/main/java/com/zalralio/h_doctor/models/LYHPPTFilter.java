/*
 * Paging filter for PPT lists, with a group, a channel ID and a type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPPTFilter extends LYHCommunicationModel implements Serializable {
	public Number pageIdx;
	public Number pageSize;
	public String group;
	public Number channelId;
	public Number type;
}
