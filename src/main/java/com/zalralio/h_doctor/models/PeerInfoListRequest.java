/*
 * Paged request for peer info: the constructor sets the path, and filter carries the page index
 * and page size.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class PeerInfoListRequest extends LYHRequest implements Serializable {

    public Filter filter;

    public PeerInfoListRequest() {
        path = "/api/user/getPeerInfo";
    }

    /**
     * Filter has only a two-argument constructor, so both values are supplied together; either may
     * still be null.
     */
    public static class Filter implements Serializable {
        public Number pageIdx;
        public Number pageSize;

        public Filter(Number pageIdx, Number pageSize) {
            this.pageIdx = pageIdx;
            this.pageSize = pageSize;
        }
    }
}
