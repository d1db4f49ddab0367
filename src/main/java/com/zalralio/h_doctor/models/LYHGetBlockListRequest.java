/*
 * Block list request with blockId, columnistId and isBoss; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetBlockListRequest extends LYHRequest implements Serializable {
    public Number blockId;
    public Number columnistId;
    public Number isBoss;

    public LYHGetBlockListRequest() {
        path = "/api/doc/getblocklist";
    }
}
