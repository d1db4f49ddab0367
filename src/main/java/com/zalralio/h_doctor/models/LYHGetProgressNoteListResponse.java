/*
 * Response with a Number totalCount and a list of LYHProgressNoteItem progress notes.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetProgressNoteListResponse extends LYHResponse implements Serializable {

    public Number totalCount;
    public List<LYHProgressNoteItem> progressNotes;
}
