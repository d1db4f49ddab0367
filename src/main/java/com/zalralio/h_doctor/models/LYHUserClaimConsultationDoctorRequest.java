/*
 * Request naming one doctor id for the claim-consultation-doctor call; the constructor fixes its
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserClaimConsultationDoctorRequest extends LYHRequest implements Serializable 
{
    public Number doctorId;
    public LYHUserClaimConsultationDoctorRequest()
    {
        super();
        this.path = "/api/user/claimconsultationdoctor";
    }
}
