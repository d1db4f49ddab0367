/*
 * Models a request naming one eventId; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetRelatedEventsRequest extends LYHRequest implements Serializable {
    public Number eventId;

    public LYHGetRelatedEventsRequest() {
        path = "/api/doc/getrelatedevents";
    }
}
