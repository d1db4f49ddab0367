/*
 * Request for the recommended document list, paged through filter and carrying a loadRecommendDoc
 * number; the constructor sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class RecommendListRequest extends LYHRequest implements Serializable {

    public Number loadRecommendDoc;
    public Filter filter;

    public RecommendListRequest() {
        path = "/api/document/getRecommendDocList";
    }

    /**
     * This Filter is a separate class from PeerInfoListRequest.Filter despite having identical
     * fields, so the two cannot be swapped.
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
