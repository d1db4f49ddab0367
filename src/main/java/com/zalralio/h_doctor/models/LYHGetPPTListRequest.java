/*
 * Request for PPT lists with a Number type and a list of LYHPPTFilter entries; the constructor
 * sets its path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetPPTListRequest extends LYHRequest implements Serializable {

    public Number type;
    public List<LYHPPTFilter> filters;

    public LYHGetPPTListRequest() {
        path = "/api/ppt/getpptlist";
    }
}
