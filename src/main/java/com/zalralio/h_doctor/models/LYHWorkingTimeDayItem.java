/*
 * One day's working time: a times string, a structured timesNew list of sub-items, the department,
 * a default flag and a type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHWorkingTimeDayItem extends LYHCommunicationModel implements Serializable {
    //用户具体某天的出诊时间
    public String times;
    public List<LYHWorkingTimeDaySubItem>timesNew;
    public LYHConDepartmentItem  department;
    public Number isDefault;//是否系统默认的时间
    public Number type;
}
