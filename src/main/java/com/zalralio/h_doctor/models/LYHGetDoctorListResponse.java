/*
 * Response that lists LYHQaInviteeItem entries in items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDoctorListResponse extends LYHResponse implements Serializable {

    public List<LYHQaInviteeItem> items;
}
