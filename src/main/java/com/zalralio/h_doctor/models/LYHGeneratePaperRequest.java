/*
 * Request that generates question papers for a patient: frequency, force flag, send time, valid
 * date, and the wanted papers by name and by reference id.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGeneratePaperRequest extends LYHRequest implements Serializable {
    public Number       patientId;
    public Number       frequence;
    public Number       isForce; //表示如果如果零散指标项与指定的列表重复时，是否强制插入该指标; 1 表示强制插入，0 表示不需要强制插入
    public long         sendTime;
    public long         validDate;
    public List<String> paperNames;
    public List<Number> referenceIds;

    public LYHGeneratePaperRequest() {
        super();
        path = "/api/exam/generatepaper";
    }
}
