/*
 * Statistic row for one named entity and hospital, where amounts holds several counts as a list of
 * Numbers.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHConsultationStatistic extends LYHCommunicationModel implements Serializable {
    public Number category;//种类
    public Number id;
    public String name;
    public LYHHospitalItem hospital;
    public List<Number> amounts;

}
