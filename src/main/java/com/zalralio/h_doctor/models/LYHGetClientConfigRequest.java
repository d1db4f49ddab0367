/*
 * Request with no fields of its own; its constructor only sets the client config path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetClientConfigRequest extends LYHRequest implements Serializable {

    public LYHGetClientConfigRequest() {
        super();
        path = "/api/pub/getclientconfig";
    }
}
