/*
 * Models a request with a list of fileKeys plus picWidth and picHeight numbers; the constructor
 * sets the inherited path for the batch call.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetQiNiuFileUrlBatchRequest extends LYHRequest implements Serializable {
    public List<String> fileKeys;
    public Number picHeight;
    public Number picWidth;

    public LYHGetQiNiuFileUrlBatchRequest() {
        path = "/api/pub/getqiniufileurlbatch";
    }
}
