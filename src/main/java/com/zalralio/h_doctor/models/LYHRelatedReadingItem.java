/*
 * One related-reading entry: id, title, picture URL and a numeric release time, listed by
 * LYHRelatedReadingResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHRelatedReadingItem extends LYHCommunicationModel implements Serializable {
    public Integer ID;
    public String title;
    public String picUrl;
    public Long releaseTime;
}
