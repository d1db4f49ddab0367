/*
 * Data model for a versioned set of static data items, tagged with dataforId.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHStaticData extends LYHCommunicationModel implements Serializable{
    public Number dataforId;
    public Number version;
    public List<LYHStaticDataItem> items;
}
