/*
 * One piece of question content; type is a string, and the other fields hold text, picture, link
 * or time data.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHQuestionContentItem extends LYHCommunicationModel implements Serializable {
    public String type;
    public String content;
    public String picurl;
    public String url;
    public String title;
    public Long timestamp;
    public Integer docType;
}
