/*
 * Wraps a list of LYHGetSocialFocusUserResponse.DoctorInfo entries, which is null until assigned.
 */
package com.zalralio.h_doctor.bean;

import com.zalralio.h_doctor.models.LYHGetSocialFocusUserResponse;

import java.util.List;

public class SocialFocusUserBean {

    public List<LYHGetSocialFocusUserResponse.DoctorInfo> doctors;
}
