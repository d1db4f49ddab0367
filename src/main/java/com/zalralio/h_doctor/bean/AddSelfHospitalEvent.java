/*
 * Serializable holder of an int type, hospital id and hospital name.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class AddSelfHospitalEvent implements Serializable {

    public int type;
    public int hospitalId;
    public String hospitalName;

}
