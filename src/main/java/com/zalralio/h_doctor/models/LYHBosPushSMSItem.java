/*
 * Item model with a numeric actionType and a list of keyword strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHBosPushSMSItem extends LYHCommunicationModel implements Serializable {

	public Number actionType;
	public List<String> keywords;
}
