/*
 * Data model for one uploaded contact: number, name, portrait, first character, remark, and an
 * invited marker.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHUploadIphoneItem extends LYHCommunicationModel implements Serializable {
    public String num;
    public String name;
    public String headPortrait;
    public String firstChar;
    public String remark;
    public Number invited;
}
