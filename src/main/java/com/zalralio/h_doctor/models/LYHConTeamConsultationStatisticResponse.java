/*
 * Response holding statistic items together with a separate total count.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConTeamConsultationStatisticResponse extends LYHResponse implements Serializable
{
    public Number totalCount;
    public List<LYHConsultationStatistic> items;
}
