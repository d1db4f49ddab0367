/*
 * Models the reply for the organization list, extending LYHResponse with a list of LYHOrganization
 * entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetOrganizationListResponse extends LYHResponse implements Serializable{
    public List<LYHOrganization> organizations;
}
