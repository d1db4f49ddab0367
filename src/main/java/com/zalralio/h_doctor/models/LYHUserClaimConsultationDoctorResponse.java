/*
 * Response for the claim call, declaring nothing beyond LYHResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUserClaimConsultationDoctorResponse extends LYHResponse implements Serializable 
{
 
}
