package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * score and level are boxed Integers and may be null.
 */
public class LYHUserInfoForSocialextResponse extends LYHResponse implements Serializable {
    public Integer score;
    public Integer level;
}
