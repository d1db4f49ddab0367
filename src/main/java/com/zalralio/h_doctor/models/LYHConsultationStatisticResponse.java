/*
 * Response listing consultation statistic items, the same item type the team statistics response
 * uses.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConsultationStatisticResponse extends LYHResponse implements Serializable
{
    public List<LYHConsultationStatistic> items;
}
