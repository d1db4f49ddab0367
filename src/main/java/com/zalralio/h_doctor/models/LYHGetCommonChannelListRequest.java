/*
 * Request for the documents of one channel id, paged by the nested Filter's page index and page
 * size.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetCommonChannelListRequest extends LYHRequest implements Serializable {
    public Number channelId; //栏目ID
    public Filter filter;
    public LYHGetCommonChannelListRequest() {
        super();
        path = "/api/document/getDocumentByChannelId";
    }

    /**
     * Filter has only the two-argument constructor and implements Serializable so that the request
     * holding it can be serialized.
     */
    public static class Filter implements Serializable{
        public Number pageIdx;
        public Number pageSize;
        public Filter(Number pageIdx, Number pageSize){
            this.pageIdx = pageIdx;
            this.pageSize = pageSize;
        }
    }

}
