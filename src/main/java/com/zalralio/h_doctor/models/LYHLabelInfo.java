/*
 * One label with an ID, name and weight, plus a reference to a label group that holds labels in
 * turn.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHLabelInfo extends LYHCommunicationModel implements Serializable {
    public Number ID;
    public String name;
    public LYHLabelGroupInfo group;
    public Number weight;
}
