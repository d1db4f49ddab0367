/*
 * Returns the document id as docID, spelled with a capital ID unlike docId elsewhere.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEditDocumentResponse extends LYHResponse implements Serializable {
    public Number docID;
}
