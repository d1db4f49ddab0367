/*
 * Sends a data type and a data id to the search-bury endpoint fixed by the constructor.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSearchBuryRequest extends LYHRequest implements Serializable {
    public Integer dataType;
    public Integer dataId;

    public LYHSearchBuryRequest() {
        path = "/api/pub/searchbury";
    }
}
