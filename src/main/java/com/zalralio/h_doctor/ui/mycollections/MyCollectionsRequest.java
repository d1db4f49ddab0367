/*
 * Request body for one page of the user's collections, sent to the collect-list path. tabType
 * chooses the tab, and Filter carries the paging.
 */
package com.zalralio.h_doctor.ui.mycollections;

import com.zalralio.h_doctor.models.LYHRequest;

import java.io.Serializable;

public class MyCollectionsRequest extends LYHRequest implements Serializable {
    public Number tabType;
    public Filter sort;

    public MyCollectionsRequest() {
        this.path = "/api/collect/getMyCollect";
    }

    public static class Filter implements Serializable {
        public Number startTime;
        public Number pageIdx;
        public Number pageSize;

        public Filter(Number pageIdx, Number pageSize) {
            this.pageIdx = pageIdx;
            this.pageSize = pageSize;
            // The start time is set to the moment the Filter is built, in milliseconds since the
            // epoch.
            startTime = System.currentTimeMillis();
        }
    }
}
