/*
 * Request with no fields of its own whose constructor sets the inherited path to the
 * choose-channels endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConferChannelRequest extends LYHRequest implements Serializable
{
    public LYHConferChannelRequest()
    {
        path="/api/integrate/getChooseChannels";
    }

}
