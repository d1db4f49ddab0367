/*
 * Request for one columnist's details by id, with a getTopDocuments number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取栏目作者的信息
 */

public class LYHGetColumnistDetailRequest extends LYHRequest implements Serializable {
    public Number columnistId;
    public Number getTopDocuments;

    public LYHGetColumnistDetailRequest() {
        super();
        path = "/api/pub/getcolumnistdetail";
    }
}
