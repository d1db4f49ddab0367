/*
 * Request model for the consultation service-status path, carrying one working-time item, separate
 * open flags for doctors and for patients, and a service price.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUpdateConDoctorServiceStatusRequest extends LYHRequest implements Serializable{
    /**
     * Holds a single item, not a list, unlike the items list in the edit-working-time request.
     */
    public LYHUserAdditionalHospitalWorkingTimeItem workingTimes;
    public Number isOpenForDoctor;
    public Number isOpenForPatient;

    public Number servicePrice;

    public LYHUpdateConDoctorServiceStatusRequest() {
        super();
        this.path = "/api/consultation/updatecondoctorservicestatus";
    }
}
