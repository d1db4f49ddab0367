/*
 * Enterprise share-to-doctor request carrying only a docId; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHEnterpShareDoctorRequest extends LYHRequest implements Serializable {
    public Number docId;

    public LYHEnterpShareDoctorRequest() {
        path = "/api/work/enterprise/shareToDoctor";
    }
}
