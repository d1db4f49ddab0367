/*
 * Reply to a follow doctor request, holding the resulting follow id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFollowDoctorResponse extends LYHResponse implements Serializable {
    public Number followID;  // 大于0 才是成功
}
