/*
 * Request that posts a text and a doctor name for a quick answer item id to the offline push path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFastQueryPushMsgRequest extends LYHRequest implements Serializable {
    public int id;
    public String txtContent;
    public String doctorName;

    public LYHFastQueryPushMsgRequest() {
        super();
        path = "/api/quickAnswer/offlinePush";
    }
}
