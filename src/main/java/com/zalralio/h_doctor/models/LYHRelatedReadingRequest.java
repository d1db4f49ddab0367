/*
 * Asks for reading related to document docID; the constructor fixes the endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHRelatedReadingRequest extends LYHRequest implements Serializable {
    public Integer docID;

    public LYHRelatedReadingRequest() {
        path = "/api/doc/relatedreading";
    }
}
