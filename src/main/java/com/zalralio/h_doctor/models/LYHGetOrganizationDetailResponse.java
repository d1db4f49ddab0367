/*
 * Models the reply for organization detail, extending LYHResponse with one organization and a
 * followCount number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetOrganizationDetailResponse extends LYHResponse implements Serializable{
    public Number followCount;
    public LYHOrganization organization;
}
