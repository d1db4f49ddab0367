/*
 * Per-document counters and a canComment flag. All are boxed, so an unsent value is null, and
 * unboxing it into an int throws NullPointerException.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDocumentProperty extends LYHCommunicationModel implements Serializable {
    public Integer upCount;
    public Integer collectCount;
    public Integer signupCount;
    public Integer commentCount;
    public Number readCount;
    public Number flowerCount;
    public Integer canComment;
}
