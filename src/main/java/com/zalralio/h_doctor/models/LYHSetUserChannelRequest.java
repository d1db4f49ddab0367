/*
 * Request model whose constructor sets the inherited path to the endpoint that saves the user's
 * channel list held in channels.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHSetUserChannelRequest extends LYHRequest implements Serializable{
    public List<LYHChannelType> channels;

    public LYHSetUserChannelRequest() {
        super();
        this.path = "/api/pub/setuserchannel";
    }
}
