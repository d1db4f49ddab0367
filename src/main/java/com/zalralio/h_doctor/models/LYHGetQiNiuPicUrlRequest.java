/*
 * Request built from a picKey, with Number width and height that stay null unless set; the
 * constructor sets its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetQiNiuPicUrlRequest extends LYHRequest implements Serializable {

    public String picKey;
    public Number picWidth;
    public Number picHeight;

    public LYHGetQiNiuPicUrlRequest() {
        path = "/api/pub/getqiniupicurl";
    }
}
