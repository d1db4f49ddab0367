/*
 * Columnist fans rank request with columnistId and a common filter; the constructor sets the
 * inherited endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetColumnistFansRankListRequest extends LYHRequest implements Serializable {
    public Number columnistId;
    public LYHCommonFilter filter;

    public LYHGetColumnistFansRankListRequest() {
        path = "/api/user/getcolumnistfansranklist";
    }
}
