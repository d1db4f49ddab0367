/*
 * Paging holder with Number pageIdx and pageSize, both null until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetProgressNoteListFilter extends LYHCommunicationModel implements Serializable {

    public Number pageIdx;
    public Number pageSize;
}
