/*
 * Request model that sends a list of working-time items to the edit path; each item's type code
 * selects add, edit, delete or query.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class  LYHUserEditAdditionalHospitalWorkingTimeRequest extends LYHRequest implements Serializable {
    public List<LYHUserAdditionalHospitalWorkingTimeItem> items;

    public LYHUserEditAdditionalHospitalWorkingTimeRequest() {
        super();
        this.path = "/api/user/editadditionalhospitalworkingtime";
    }
}
