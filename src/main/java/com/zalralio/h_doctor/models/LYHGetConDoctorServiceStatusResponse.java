package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConDoctorServiceStatusResponse extends LYHResponse implements Serializable {
    public Number servicePrice;
    public Number consultDoctorId;
    public LYHUserAdditionalHospitalWorkingTimeItem workingTimes;
    /**
     * isOpenForDoctor, isOpenForPatient and isVerified are Numbers, so a missing flag reads null,
     * not 0.
     */
    public Number isOpenForDoctor;
    public Number isOpenForPatient;
    public Number appliedConsultationCount;
    public Number approvalConsultationCount;
    public Number receivedConsultationCount;
    public Number isVerified;
}
