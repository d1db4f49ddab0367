/*
 * Response that splits LYHClientConfigItem entries into two separate lists, medicalTools and
 * othersTools.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetDiscoveryToolsInfoResponse extends LYHResponse implements Serializable {

    public List<LYHClientConfigItem> medicalTools;
    public List<LYHClientConfigItem> othersTools;
}
