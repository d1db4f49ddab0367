/*
 * Response carrying a list of LYHLabelInfo entries, null until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetLableInfoListResponse extends LYHResponse implements Serializable {

    public List<LYHLabelInfo> labelInfos;
}
