/*
 * Item model that pairs a userId with a value, both boxed Numbers.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHBosAddGrowthItem extends LYHCommunicationModel implements Serializable {

	public Number userId;
	public Number value;
}
