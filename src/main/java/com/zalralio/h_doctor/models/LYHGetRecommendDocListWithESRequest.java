/*
 * Models a request with docIds and a pageSize; unlike the other requests here, its path does not
 * start with /api.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetRecommendDocListWithESRequest extends LYHRequest implements Serializable {
    public List<Number> docIds;
    public Number pageSize;

    public LYHGetRecommendDocListWithESRequest() {
        path = "/basicservice/getrecommenddoclistwithes";
    }
}
