/*
 * Comment content with its doc ID, origin ID and a numeric anonymity flag.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHNewComment extends LYHCommunicationModel implements Serializable {
    public Number docId;
    public String content;
    public Number originId;
    // 1代表不匿名，0代表匿名
    public Number isAnonymity;
}
