/*
 * Request model for the doctor update path, pairing a nested AreaBean that holds province, city
 * and user id with a list of disease strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSetUserTumorAreaRequest  extends LYHRequest implements Serializable  {
    public AreaBean userIdentity;
    public List<String> diseases;

    public LYHSetUserTumorAreaRequest() {
        super();
        this.path = "/ask/doctor/update";
    }

    /**
     * Nested location holder; userId is a primitive int, so it reads 0 rather than null when never
     * set.
     */
    public static class AreaBean implements Serializable {
        public String city;
        public String prov;
        public int userId;

    }
}
