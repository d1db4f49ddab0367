/*
 * Access statistics holding a filterType number and a list of LYHDataStatisItem entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUserAccessResult extends LYHCommunicationModel implements Serializable {
    public Number filterType;
    public List<LYHDataStatisItem> items;
}
