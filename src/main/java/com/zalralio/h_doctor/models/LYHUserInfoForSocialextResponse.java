package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * score and level are boxed Numbers and may be null.
 */
public class LYHUserInfoForSocialextResponse extends LYHResponse implements Serializable {
    public Number score;
    public Number level;
}
