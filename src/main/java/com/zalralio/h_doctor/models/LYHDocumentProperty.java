package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * Document counters and the comment flag; boxed, so any may be null.
 */
public class LYHDocumentProperty extends LYHCommunicationModel implements Serializable {
    public Number upCount;
    public Number collectCount;
    public Number signupCount;
    public Number commentCount;
    public Number readCount;
    public Number flowerCount;
    public Number canComment;
}
