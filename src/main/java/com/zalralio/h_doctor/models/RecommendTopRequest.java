/*
 * Request with one channelId number; the constructor sets the path to the top-document route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class RecommendTopRequest extends LYHRequest implements Serializable {

    public Number channelId;

    public RecommendTopRequest() {
        path = "/api/document/getRecTopDocument";
    }

}
