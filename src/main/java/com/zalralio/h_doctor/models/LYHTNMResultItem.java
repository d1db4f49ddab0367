/*
 * Minimal result entry holding an id, an idx, a title and an introduction.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHTNMResultItem extends LYHCommunicationModel implements Serializable
{
    public Number id;
    public Number idx;
    public String title;
    public String introduction;
}
