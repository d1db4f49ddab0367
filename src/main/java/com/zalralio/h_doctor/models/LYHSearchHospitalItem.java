/*
 * A hospital search hit: a numeric id and the hospital name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSearchHospitalItem extends LYHCommunicationModel implements Serializable {
    public Integer id;
    public String hospital;
}
