/*
 * One item of a grouped list: id, group name, sort index, name and description.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHFACTItem extends LYHCommunicationModel implements Serializable {
    public Number id;
    public String group;
    public Number orderIndex;//排序
    public String  name;
    public String description;
}
