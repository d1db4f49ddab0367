/*
 * Simple label data model pairing a numeric id with a display name.
 */
package com.zalralio.h_doctor.models;

public class LYHLabelItem extends LYHCommunicationModel {
    public Number ID;//标签ID
    public String name;//标签名称
}
