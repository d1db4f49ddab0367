/*
 * Result of a growth award, holding the value gained and a message.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGrowthInfo extends LYHCommunicationModel implements Serializable{
    public Number valueGet;
    public String message;
}
