/*
 * Records one claim, linking the applicant's id, name, mobile and hospital to the matching
 * Consultation fields of the other party, with a status code.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHClaimedItem extends LYHCommunicationModel implements Serializable
{
    public Number claimedId;
    public Number applicantId;

    public String  applicantName;
    public String  applicantMobile;
    public String  applicantHospital;

    /**
     * Boxed, so it reads as null rather than 0 when no status was supplied.
     */
    public Number status;

    public Number ConsultationId;
    public Number ConsultationUserId;
    public String  ConsultationName;
    public String  ConsultationHospital;
    public String  ConsultationMobile;
}
