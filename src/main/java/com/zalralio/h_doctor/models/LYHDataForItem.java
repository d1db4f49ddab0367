/*
 * Holds a dataforId with a version and a value that can be numeric in vint or text in vstr.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDataForItem extends LYHCommunicationModel implements Serializable
{
    public Number dataforId;
    public Number vint;
    public Number version;

    public String vstr;
}
