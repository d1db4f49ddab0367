/*
 * Request asking whether a target may be shared; targetId and targetType are primitive ints, so
 * they default to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCanArticleShareWxRequest extends LYHRequest implements Serializable {
    public int targetId, targetType;

    public LYHCanArticleShareWxRequest() {
        path = "/api/pub/shareForbid";
    }
}
