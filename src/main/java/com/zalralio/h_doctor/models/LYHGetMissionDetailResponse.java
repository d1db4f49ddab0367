/*
 * Response model wrapping a single mission info object.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetMissionDetailResponse extends LYHResponse implements Serializable {
	public LYHMissionInfo missionInfo;     //任务详情
}
