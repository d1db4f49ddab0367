/*
 * Contact person of a patient: name, relation name and ID, address and phone.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientContactInfo extends LYHCommunicationModel implements Serializable {
    public String contactName;
    public String relationName;
    public String relationID;
    public String contactAddress;
    public String contactTel;
}
