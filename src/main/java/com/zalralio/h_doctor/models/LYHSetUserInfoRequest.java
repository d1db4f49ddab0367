/*
 * Request model that bundles a user's professional, basic and disease data for the set-user-info
 * path; every field is a reference type, so any field left unassigned is null.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSetUserInfoRequest extends LYHRequest implements Serializable {
    public LYHProfessionInfo professional;
    public List<String> diseases;
    public Number userType;
    public LYHUserBasicInfo basic;
    public Number hasChangeCertificateInfo;
    public Number typeChild;
    //    1：医生名片
    public Number actionType;

    public LYHSetUserInfoRequest() {
        this.path = "/api/user/setuserinfo";
    }
}
