/*
 * A named label group with an ID and its labels, and each label can point back to a group.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHLabelGroupInfo extends LYHCommunicationModel implements Serializable {
    public Number ID;
    public String name;
    public List<LYHLabelInfo> labels;
}
