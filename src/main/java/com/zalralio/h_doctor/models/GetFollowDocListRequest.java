/*
 * Request for documents from followed channels, sending the sort and paging info in filter.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class GetFollowDocListRequest extends LYHRequest implements Serializable {

    public LYHSortRequestInfo filter;

    public GetFollowDocListRequest() {
        path = "/api/document/getFollowChannelDocList";
    }
}
