/*
 * Claimed detail response returning one verify info object.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetClaimedDetailResponse extends LYHResponse implements Serializable {
    public LYHVerifyInfo info;
}
