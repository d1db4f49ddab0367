/*
 * Groups comment lists under one commentType with a queryTime, and keeps doctor ids as a list of
 * Numbers.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHCommentGroup extends LYHCommunicationModel implements Serializable {
    public Number commentType;
    public long queryTime;
    public List<LYHCommentInfo> comments;
    public List<Number> doctorId;

}
