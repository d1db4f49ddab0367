/*
 * Request for the user's followed entries, sending a numeric type to the endpoint the constructor
 * sets.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class GetFollowRequest extends LYHRequest implements Serializable {

    public Number type;

    public GetFollowRequest() {
        path = "/api/pub/getMyFollowColOrEvent";
    }
}
