/*
 * Serializable holder of a single userId, kept as a String rather than a number.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class IhUserInfoChangeEvent implements Serializable {
    public String userId;
}
