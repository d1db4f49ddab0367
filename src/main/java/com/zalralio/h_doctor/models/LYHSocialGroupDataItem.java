/*
 * Data model for a social group entry with id, parentId and name.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHSocialGroupDataItem extends LYHCommunicationModel implements Serializable{
    public int id;
    public int parentId;
    public String name;
}
