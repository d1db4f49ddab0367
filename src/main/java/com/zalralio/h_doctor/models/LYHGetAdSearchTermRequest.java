/*
 * Ad search-term request with page index and page size; the constructor sets the inherited
 * endpoint path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetAdSearchTermRequest extends LYHRequest implements Serializable {
    public Number pageIdx;
    public Number pageSize;

    public LYHGetAdSearchTermRequest() {
        path = "/api/pub/getadsearchterm";
    }
}
