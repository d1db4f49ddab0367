/*
 * Response model whose single payload is a list of mission info objects.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetMissionResponse extends LYHResponse implements Serializable {
    public List<LYHMissionInfo> missions;     //任务列表
}
