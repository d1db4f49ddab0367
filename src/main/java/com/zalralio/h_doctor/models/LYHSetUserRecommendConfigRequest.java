/*
 * Request model that sends one isOpen value to the user setUserPersonal path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetUserRecommendConfigRequest extends LYHRequest implements Serializable {
    public Number isOpen;

    public LYHSetUserRecommendConfigRequest() {
        super();
        this.path = "/api/user/setUserPersonal";
    }
}
