/*
 * One picture of a progress note, with its url, preview url, key and an action type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHProgressNotePicItem extends LYHCommunicationModel implements Serializable {
    public Integer actionType;
    public String name;
    public String url;
    public String preUrl;
    public String picKey;
}
