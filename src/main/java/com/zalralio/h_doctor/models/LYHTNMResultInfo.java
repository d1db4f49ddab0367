/*
 * Result record tied to a tumor by id and title, with its own result id, index, title, result text
 * and introduction.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHTNMResultInfo extends LYHCommunicationModel implements Serializable
{
    public Number id;
    public Number tumorId;
    public String tumorTitle;
    public Number resultId;
    public Number resultIdx;
    public String resultTitle;
    public String result;
    public String introduction;

    /**
     * Five lists of LYHTNMArgumentInfo follow; each stays null until set, and nothing in this
     * class fills them.
     */
    public List<LYHTNMArgumentInfo> t;
    public List<LYHTNMArgumentInfo> n;
    public List<LYHTNMArgumentInfo> m;
    public List<LYHTNMArgumentInfo> s;
    public List<LYHTNMArgumentInfo> g;

}
