/*
 * Models the reply carrying a list of LYHTNMArgumentGroup entries in argumentGroups.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetTNMArgumentsResponse extends LYHResponse implements Serializable {
    public List<LYHTNMArgumentGroup> argumentGroups;
}
