/*
 * Value and time pair; both are primitives, so unset fields read as zero and are never null.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHDiagramFilter extends LYHCommunicationModel implements Serializable
{
    public double value;
    public long time;
}
