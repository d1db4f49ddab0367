/*
 * Request holding an optional boxed actionType, which stays null until assigned; the constructor
 * sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConfigDataRequest extends LYHRequest implements Serializable {

    public Number actionType;

    public LYHGetConfigDataRequest() {
        this.path = "/api/pub/getconfigdata";
    }
}
