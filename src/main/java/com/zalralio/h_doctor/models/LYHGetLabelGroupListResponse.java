/*
 * Response carrying a list of LYHLabelGroupInfo entries, null until assigned.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetLabelGroupListResponse extends LYHResponse implements Serializable {

    public List<LYHLabelGroupInfo> groups;
}
