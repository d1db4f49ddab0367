/*
 * An area that nests its own type in cities, so areas form a tree of any depth; namePath holds the
 * path as one string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHNewAreaInfo extends LYHCommunicationModel implements Serializable {
    public int baseAreaId;
    public String areaCode;
    public String areaName;
    public String namePath;
    public List<LYHNewAreaInfo> cities;
}
