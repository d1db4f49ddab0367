/*
 * A label text tied to a doctor ID, with its own ID.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientLabelItem extends LYHCommunicationModel implements Serializable {

    public Number id;
    public Number doctorId;
    public String label;
}
