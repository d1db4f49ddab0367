/*
 * Data model for one extra hospital entry: an id, an operation type code, the hospital and
 * department names, and a list of working-time strings.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHUserAdditionalHospitalWorkingTimeItem extends LYHCommunicationModel implements Serializable {

    /**
     * Boxed, so it is null until it is assigned.
     */
    public Number id;

//    增加：0，编辑：1，删除：2，查询：3
    public Integer type;

//    医院名称
    public String hospital;

//    科室名称
    public String department;

//    出诊时间
    public List<String> workingTime;

}
