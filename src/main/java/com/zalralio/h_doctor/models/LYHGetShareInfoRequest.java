/*
 * Models a request with docId and shareUid, the same fields LYHGetSharedPPTRequest declares but
 * with another path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetShareInfoRequest extends LYHRequest implements Serializable {
    public Number docId;
    public Number shareUid;

    public LYHGetShareInfoRequest() {
        path = "/api/ppt/getshareinfo";
    }
}
