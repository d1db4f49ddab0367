/*
 * Fans rank response returning a list of user info objects and a totalCount.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetColumnistFansRankListResponse extends LYHResponse implements Serializable {
    public List<LYHUserInfo> fans;
    public Number totalCount;
}
