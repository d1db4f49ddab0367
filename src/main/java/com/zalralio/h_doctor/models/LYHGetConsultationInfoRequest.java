/*
 * Consultation detail request by id that also carries an export flag and a viewing context code;
 * the constructor presets the inherited route path.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConsultationInfoRequest extends LYHRequest implements Serializable {
    //咨询id
    public Number consultationId;
    //导出会诊报告时传递入参
    public Number exportReport;
    //查看咨询类型,0:消息列表会诊内容查看,1:咨询列表查看
    public Number consType;
    public LYHGetConsultationInfoRequest() {
        path = "/api/consultation/getconsultationinfo";
    }
}
