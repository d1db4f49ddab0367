/*
 * Response pairing per-sort counts with the list of consultation notices.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConsNoticeListResponse extends LYHResponse implements Serializable
{
    public List<LYHSortCount>sortCounts;
    public List<LYHConsultationInfo>notices;
}
