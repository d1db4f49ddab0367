package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDoctorServiceStatusResponse extends LYHResponse implements Serializable {
    public Integer servicePrice;
    public Integer consultDoctorId;
    public LYHUserAdditionalHospitalWorkingTimeItem workingTimes;
    /**
     * isOpenForDoctor, isOpenForPatient and isVerified are Integers, so a missing flag reads null,
     * not 0.
     */
    public Integer isOpenForDoctor;
    public Integer isOpenForPatient;
    public Number appliedConsultationCount;
    public Number approvalConsultationCount;
    public Number receivedConsultationCount;
    public Integer isVerified;
}
