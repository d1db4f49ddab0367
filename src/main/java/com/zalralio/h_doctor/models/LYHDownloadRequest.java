/*
 * Download request identified by activity id and action type; the constructor sets the path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDownloadRequest extends LYHRequest implements Serializable
{
    public Number activityId;
    public Number actionType;
    public LYHDownloadRequest()
    {
        this.path = "/api/pub/download";

    }
}
