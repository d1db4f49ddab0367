/*
 * Request with no parameters; the constructor only sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetNewbieListRequest extends LYHRequest implements Serializable {

    public LYHGetNewbieListRequest() {
        path = "/api/quest/getnewbielist";
    }
}
