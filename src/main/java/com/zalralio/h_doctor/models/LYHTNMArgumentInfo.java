/*
 * Argument entry with its own id and idx, the tumor id and title it refers to, and a type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHTNMArgumentInfo extends LYHCommunicationModel implements Serializable
{
    public Number id;
    public Number tumorId;
    public String tumorTitle;
    public Number idx;
    public String title;
    public String introduction;
    public Number type;
}
