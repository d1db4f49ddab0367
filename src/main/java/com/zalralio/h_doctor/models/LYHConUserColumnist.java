/*
 * Minimal columnist reference holding only an id and a name, as listed in doctor profiles.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConUserColumnist extends LYHCommunicationModel implements Serializable {
    public Number  id;

    public String name;
}
