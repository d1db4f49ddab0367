/*
 * Data model for one user in a shared list, with portrait URLs, id, name, order index and share
 * time.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSharedUserInfo extends LYHCommunicationModel implements Serializable{
    public String headPortraitUrl;
    public String headPortraitUrlPre;
    public Number userId;
    public String name;
    public Number orderIndex;
    /**
     * Primitive long, so it is 0 rather than null when never assigned.
     */
    public long sharedTime;
}
