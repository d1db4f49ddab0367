/*
 * Request model that sends a socialext id and a follow flag to the socialext follow path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSocialextFollowRequest extends LYHRequest implements Serializable{
    public Number socialextId;
    /**
     * Primitive boolean, so it stays false unless it is explicitly set to true.
     */
    public boolean isFollow;

    public LYHSocialextFollowRequest() {
        this.path = "/community/socialext/follow";
    }
}
