/*
 * Models a request with an actionType number and name and portraitUri strings; the constructor
 * sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetRongYunTokenRequest extends LYHRequest implements Serializable {
    public Number actionType;
    public String name;
    public String portraitUri;

    public LYHGetRongYunTokenRequest() {
        path = "/api/rongyun/gettoken";
    }
}
