/*
 * Request model that sends a hongbao id and a type code to the sign-hongbao path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSignHongbaoRequest extends LYHRequest implements Serializable {
    public Number hongbaoId;
    public Number type;

    public LYHSignHongbaoRequest() {
        super();
        this.path = "/api/pay/signhongbao";
    }
}
