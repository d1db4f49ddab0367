/*
 * Logs one action on a consultation: its type and name, when it fired, the operator's name, the
 * changed fields as text, a remark and any evaluation.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConsultationSerialInfo extends LYHCommunicationModel implements Serializable
{
	public Number actionType;
	public String actionName;
	public long triggerTime;
	public String operatorName;
	public List<String> updateInfos;
	public String remark;
	public LYHUserRateItem evaluationInfo;
}
