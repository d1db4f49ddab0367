/*
 * Request model that sends an id and a source type to the dhVideo startMCUMix path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/***
 * 开启混流
 */

public class LYHTXVideoMixRequest extends LYHRequest implements Serializable {
    public Number id;
    public  Number sourceType;
    public LYHTXVideoMixRequest() {
        super();
        this.path = "/api/dhVideo/startMCUMix";
    }
}
