/*
 * A department whose parentId refers to another department; the level and isDeleted fields are
 * plain ints that default to 0.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHMedicalUserDeptInfo extends LYHCommunicationModel implements Serializable {
    public int id;
    public String name;
    public int parentId;
    public int isDeleted;
    public int level;

}
