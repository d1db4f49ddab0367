/*
 * Models a request with a tumorId and a type number; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetTNMArgumentsRequest extends LYHRequest implements Serializable {
    public Number tumorId;
    public Number type;

    public LYHGetTNMArgumentsRequest() {
        path = "/api/tnm/getarguments";
    }
}
