/*
 * Shareable document summary with an id, a title and a pic string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHShareDocItem extends LYHCommunicationModel implements Serializable {
    public Number id;
    public String title;
    public String pic;
}
