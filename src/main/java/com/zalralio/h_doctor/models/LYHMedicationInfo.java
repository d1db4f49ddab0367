/*
 * A medication entry, with its name and dose both kept as strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMedicationInfo extends LYHCommunicationModel implements Serializable {
    public String name;
    public String dose;
}
