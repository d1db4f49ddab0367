/*
 * Models a request with both an id and a progressNoteId; the constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetProgressNoteDetailRequest extends LYHRequest implements Serializable {
    public Number id;
    public Number progressNoteId;

    public LYHGetProgressNoteDetailRequest() {
        path = "/api/patient/getprogressnotedetail";
    }
}
