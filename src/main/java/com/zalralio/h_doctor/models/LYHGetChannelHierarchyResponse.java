/*
 * Channel hierarchy reply, a list of LYHChannelType entries.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetChannelHierarchyResponse extends LYHResponse implements Serializable {
    public List<LYHChannelType> channels;
}
