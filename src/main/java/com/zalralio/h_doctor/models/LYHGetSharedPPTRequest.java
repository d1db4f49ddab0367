/*
 * Models a request with docId and shareUid, the same fields as LYHGetShareInfoRequest but with
 * another path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetSharedPPTRequest extends LYHRequest implements Serializable {
    public Number docId;
    public Number shareUid;

    public LYHGetSharedPPTRequest() {
        path = "/api/ppt/getsharedppt";
    }
}
