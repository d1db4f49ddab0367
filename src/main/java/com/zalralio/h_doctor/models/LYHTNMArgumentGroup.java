/*
 * Pairs a type number with a list of LYHTNMArgumentInfo entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHTNMArgumentGroup extends LYHCommunicationModel implements Serializable
{
    public Number type;
    public List<LYHTNMArgumentInfo> arguments;
}
