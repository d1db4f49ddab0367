/*
 * Channel entry with primitive id and type, which read 0 when unset, and a name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConferChannelBean extends LYHCommunicationModel implements Serializable
{

    public int id;
    public int type;
    public String name;
}
