/*
 * Returns the note id as progressNoteID, which is null if absent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditProgressNoteResponse extends LYHResponse implements Serializable {
    public Number progressNoteID;
}
