/*
 * Share reply whose only own field is the integer forwardAmount.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSetSocialShareResponse extends LYHResponse implements Serializable {
    public Integer forwardAmount;
}
