/*
 * Paging filter with boxed page size and index plus a primitive channelId that defaults to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConferFilter extends LYHCommunicationModel implements Serializable
{

    public Number pageSize;
    public Number index;

    public int channelId;
}
