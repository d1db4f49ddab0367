package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * Base of every request body: each subclass sets path (appended to the API base URL) in its
 * constructor; head is set by the caller before the request is serialised with fastjson.
 */
public class LYHRequest extends LYHCommunicationModel implements Serializable {
    public LYHRequestHead head;
    public String path;
}
