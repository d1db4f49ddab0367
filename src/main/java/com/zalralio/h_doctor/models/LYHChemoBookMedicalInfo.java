/*
 * Carries one medication entry of a plan, with its title, dose, cycle and route kept as free text
 * rather than as parsed values.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHChemoBookMedicalInfo extends LYHCommunicationModel implements Serializable
{
    public Number id;
    public Number idx;
    public String title;
    public String dose;
    public String cycle;
    public String route;
    public Number isUsual;
    public String introduction;

}
