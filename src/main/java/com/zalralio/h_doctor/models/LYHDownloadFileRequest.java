/*
 * Request naming a file version and resource type for a download; the constructor fixes its server
 * path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDownloadFileRequest extends LYHRequest implements Serializable{
    public String fileVersion;
    public Number resourceType;
    public LYHDownloadFileRequest()
    {
        this.path = "/api/pub/downloadfilerequest";

    }
}
