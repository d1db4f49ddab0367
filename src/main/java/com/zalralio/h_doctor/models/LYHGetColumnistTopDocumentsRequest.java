/*
 * Request naming a columnist by id; the constructor presets the inherited path to the
 * top-documents route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetColumnistTopDocumentsRequest extends LYHRequest implements Serializable {

    //专栏作家id
    public Number columnistId;
    public LYHGetColumnistTopDocumentsRequest() {
        path = "/api/doc/getcolumnisttopdocuments";
    }
}
