/*
 * Records one past consulting visit with its time, phase, disease, doctor and free-text medicine,
 * check-up, treatment and content; consultingTime is a primitive long that reads 0 when unset.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHConsultingHistoryItem extends LYHCommunicationModel implements Serializable
{
    public Number ConsultingHistoryId;
    public long consultingTime;
    public String phase;
    public String disease;
    public Number doctorId;
    public String doctorName;
    public String medicine;
    public String checkUp;
    public String treatment;
    public String content;
}
