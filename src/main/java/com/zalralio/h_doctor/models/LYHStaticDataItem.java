/*
 * Data model for one static data entry: a string value, an int value, a picture URL, an index and
 * an action code.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHStaticDataItem extends LYHCommunicationModel implements Serializable {
    public String vstr;
    public String picurl;
    public Integer vint;
    public Number index;
    public Integer action;
}
