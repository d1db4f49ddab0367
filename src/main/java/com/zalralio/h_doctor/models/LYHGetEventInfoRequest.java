/*
 * Request that selects one event by a boxed eventId; the constructor sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetEventInfoRequest extends LYHRequest implements Serializable {

    public Number eventId;

    public LYHGetEventInfoRequest() {
        this.path = "/api/doc/geteventinfo";
    }
}
