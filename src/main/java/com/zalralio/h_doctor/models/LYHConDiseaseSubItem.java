/*
 * Child disease entry that carries its parent's id and name alongside its own.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConDiseaseSubItem extends LYHCommunicationModel implements Serializable {

    public Number id;

    public String name;

    public Number parentId;

    public String parentName;
}
