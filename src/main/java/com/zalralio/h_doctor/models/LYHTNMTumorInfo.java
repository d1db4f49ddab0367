/*
 * Tumor entry that refers to its parent by id and title and nests a childrenTumors list of its own
 * type, forming a tree.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHTNMTumorInfo extends LYHCommunicationModel implements Serializable
{
    public Number id;
    public Number parentId;
    public String parentTitle;
    public Number hasChildren;
    public Number idx;
    public String title;
    public String introduction;
    public List<LYHTNMTumorInfo> childrenTumors;
}
