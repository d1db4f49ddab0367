/*
 * Response model whose items list holds the hospital working-time entries; it stays null if never
 * assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUserGetHospitalWorkingTimeListResponse extends LYHResponse implements Serializable {
    public List<LYHUserAdditionalHospitalWorkingTimeItem> items;
}
