/*
 * Response that returns function blocks grouped as a list of LYHFuncBlockGroup.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetFuncBlockListResponse extends LYHResponse implements Serializable {

    public List<LYHFuncBlockGroup> blockGroups;
}
