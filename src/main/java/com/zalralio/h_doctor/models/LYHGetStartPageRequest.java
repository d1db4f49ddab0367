/*
 * Models a request with a dataVersion and an LYHHardware object; the constructor sets the
 * inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetStartPageRequest extends LYHRequest implements Serializable {
    public Number dataVersion;
    public LYHHardware hardware;

    public LYHGetStartPageRequest() {
        path = "/api/pub/getstartpage";
    }
}
