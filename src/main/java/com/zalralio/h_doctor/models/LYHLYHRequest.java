/*
 * Request with no fields; its constructor sets only the bare API base path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHLYHRequest extends LYHRequest implements Serializable {
    public LYHLYHRequest()
    {
        this.path = "/api/";
    }
}
