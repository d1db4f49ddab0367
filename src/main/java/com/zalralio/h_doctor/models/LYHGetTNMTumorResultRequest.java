/*
 * Models a request with a tumorId plus gid, mid, nid, sid and tid numbers, all null until set; the
 * constructor sets the inherited path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetTNMTumorResultRequest extends LYHRequest implements Serializable {
    public Number gid;
    public Number mid;
    public Number nid;
    public Number sid;
    public Number tid;
    public Number tumorId;

    public LYHGetTNMTumorResultRequest() {
        path = "/api/tnm/gettumorresult";
    }
}
