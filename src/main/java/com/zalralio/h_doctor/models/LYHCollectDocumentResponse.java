package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHCollectDocumentResponse extends LYHResponse implements Serializable
{
    /**
     * Returned id and count are boxed and stay null when absent.
     */
    public Integer collectId;
    public Integer collectCount;
}
