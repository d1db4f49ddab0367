package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * Request for advertisements, sending hardware data, the ad type in actionType and an extra id.
 */
public class LYHGetAdvertiseRequest extends LYHRequest implements Serializable {
    public LYHHardware hardware;
    public Number actionType; //广告类型     3:图文广告 4:视频广告
    public Number extraId;

    public LYHGetAdvertiseRequest() {
        super();
        path = "/api/pub/getadvertise";
    }
}
