/*
 * TNM tumor edit request carrying a list of tumors; the constructor sets the inherited endpoint
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHEditTNMTumorRequest extends LYHRequest implements Serializable {
    public List<LYHTNMTumorInfo> tumors;

    public LYHEditTNMTumorRequest() {
        path = "/api/tnm/edittumor";
    }
}
