/*
 * A serializable record of a channel's id, name, a flag and a sort order, filled through its
 * public fields or the four-argument constructor.
 */
package com.zalralio.h_doctor.beans;

import java.io.Serializable;

public class ChannelMeaageTitle extends BaseBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public int channelId;
	public String channelName;
	public boolean flag;
	public int order;

	public ChannelMeaageTitle (){
	}
	
	public ChannelMeaageTitle (int id, String name, int order, boolean flag){
		this.channelId = id;
		this.channelName = name;
		this.flag = flag;
		this.order = order;
	}


}
