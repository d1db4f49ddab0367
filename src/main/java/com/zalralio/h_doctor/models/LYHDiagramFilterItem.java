/*
 * Filter for diagram data that picks one paper by name and, optionally, a list of department
 * names.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHDiagramFilterItem extends LYHCommunicationModel implements Serializable{
    public String paperName;//试卷名
    public List<String> indexNames;//科室名,为空时默认是全部
}
