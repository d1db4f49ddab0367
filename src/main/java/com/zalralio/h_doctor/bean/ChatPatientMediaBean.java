/*
 * Serializable holder of a type code, a title and an int drawable value.
 */
package com.zalralio.h_doctor.bean;

import java.io.Serializable;

public class ChatPatientMediaBean implements Serializable {

    public int type;
    public String title;
    public int drawable;

}
