/*
 * Edits one progress note, which may point at another note through referenceProgressNoteId; the
 * constructor presets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditProgressNoteRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public LYHProgressNoteItem progressNote;
    public Number referenceProgressNoteId;

    public LYHEditProgressNoteRequest() {
        path = "/api/patient/editprogressnote";
    }
}
