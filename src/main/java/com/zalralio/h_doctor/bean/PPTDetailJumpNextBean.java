/*
 * Serializable holder with one documentDetailUrl string, null until set.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class PPTDetailJumpNextBean implements Serializable {
    public  String documentDetailUrl;
}
