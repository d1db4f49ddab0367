/*
 * Request bundling a list of LYHSetBuriedItem entries, a separate list of plain strings and a
 * session id string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSetBuriedDataWebRequest extends LYHRequest implements Serializable {
    public List<LYHSetBuriedItem> buriedItems;
    public List<String> items;
    public String sessionId;

    public LYHSetBuriedDataWebRequest() {
        super();
        this.path = "/api/pub/setburieddataweb";
    }
}
