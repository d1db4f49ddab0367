/*
 * Test user record holding hospital, name and province name strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHTestUser extends LYHCommunicationModel implements Serializable {
    public String hospital;
    public String name;
    public String provinceName;
}
