/*
 * Request for team consultation statistics, narrowed by a common filter and an LYHOrgFilter screen
 * filter; the path is fixed at construction.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConTeamConsultationStatisticRequest extends LYHRequest implements Serializable
{
    public LYHCommonFilter filter;
    public LYHOrgFilter screenFilter;
    public LYHConTeamConsultationStatisticRequest()
    {
        this.path = "/api/consultation/conteamstatistic";
       }
}
