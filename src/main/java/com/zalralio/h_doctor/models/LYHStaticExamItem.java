/*
 * One exam entry with an id, a group, a name, a description and an orderIndex number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHStaticExamItem extends LYHCommunicationModel implements Serializable 
{
    public Number id;
    public String group;
    public String name;
    public String desc;
    public Number orderIndex;
}
