/*
 * Request for the top-list endpoint, combining a period code with a Filter of paging values and an
 * explicit start and end time.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class GetTopListRequest extends LYHRequest implements Serializable {
    public Number period = 0;//0 时间段（startTime endTime）1昨天2上周3上月
    public Filter filter;

    public GetTopListRequest() {
        path = "/api/doc/gettoplist";
    }

    public static class Filter implements Serializable {
        /**
         * The constructor leaves startTime and endTime at 0, so a caller using period 0 assigns
         * the range afterwards.
         */
        public Number pageIdx, pageSize, startTime = 0, endTime = 0;

        public Filter(Number pageIdx, Number pageSize) {
            this.pageIdx = pageIdx;
            this.pageSize = pageSize;
        }
    }
}
