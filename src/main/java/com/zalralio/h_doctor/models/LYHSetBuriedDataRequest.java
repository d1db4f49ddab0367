/*
 * Uploads a batch of buried-point items under one session id; the constructor fixes the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSetBuriedDataRequest extends LYHRequest implements Serializable {
    public String sessionId;
    public List<LYHSetBuriedItem> buriedItems;

    public LYHSetBuriedDataRequest() {
        path = "/api/pub/setburieddata";
    }
}
