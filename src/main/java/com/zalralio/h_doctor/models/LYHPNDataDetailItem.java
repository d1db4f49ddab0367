/*
 * Statistics row for one point in time. The same moment is held both as formatted text and as a
 * numeric timestamp, next to running totals and new counts held as Number and averages held as
 * double.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPNDataDetailItem extends LYHCommunicationModel implements Serializable {
    public String dt;//时间戳yyyy-MM-dd HH24:mi:ss
    public long date;//时间戳数字
    public Number totalProgressNote;//进展记录累计:阳性病例计数
    public Number newProgressNote;//新增进展:随机病例计数
    public Number totalPatient;//患者累计:阴性病例计数
    public Number newPatient;//新增患者:其他病例计数
    public Number totalDoctor;
    public Number newDoctor;
    public double ActiveDoctorCount;
    public double avgProgressNoteCount;
    public double avgPatientCount;
}
