/*
 * TNM argument edit request carrying a list of argument groups; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEditTNMArgumentRequest extends LYHRequest implements Serializable {
    public List<LYHTNMArgumentGroup> argumentGroups;

    public LYHEditTNMArgumentRequest() {
        path = "/api/tnm/editargument";
    }
}
