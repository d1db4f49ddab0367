/*
 * Request model for /api/growth/bosaddgrowth that sends a list of LYHBosAddGrowthItem entries plus
 * a numeric actionType.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHBosAddGrowthRequest extends LYHRequest implements Serializable {

	public List<LYHBosAddGrowthItem> items;
	public Number actionType;

	public LYHBosAddGrowthRequest() {
		this.path = "/api/growth/bosaddgrowth";
	}
}
