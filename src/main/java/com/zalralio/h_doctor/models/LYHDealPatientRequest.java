package com.zalralio.h_doctor.models;

import java.io.Serializable;

/*
 "id"= 123456778
 "remark" = "备注信息"
私信不接诊传status = LYHConstants#PATIENT_STATUS_NOT_ACCEPTED 服务端更新私信状态为不接诊
私信接诊传status = LYHConstants#PATIENT_STATUS_ACCEPTED 服务端更新私信状态为进行中
私信转接诊并添加备注传status = LYHConstants#PATIENT_STATUS_ACCEPTED type = LYHConstants#PATIENT_TYPE_CONSULTATION_TRANSFER 服务端更新私信状态接诊更新私信类型为转诊
私信不接诊同时转接诊传status = LYHConstants#PATIENT_STATUS_NOT_ACCEPTED type = LYHConstants#PATIENT_TYPE_CONSULTATION_TRANSFER 服务端更新私信状态为不接诊更新私信类型为转诊
私信不接诊并转普通咨询传status = LYHConstants#PATIENT_STATUS_NOT_ACCEPTED type = LYHConstants#PATIENT_TYPE_COMMON_QA 服务端更新私信状态为不接诊更新私信类型为转普通咨询
*/
public class LYHDealPatientRequest extends LYHRequest implements Serializable {
    /**
     * Id of the private message to update.
     */
    public Number id;
    public Number status;
    /**
     * Note sent along with the status, as in the transfer-with-remark case above.
     */
    public String remark;
    public Number type;

    /**
     * Every instance posts to the inquiry update endpoint; status and type together choose the
     * outcome listed above.
     */
    public LYHDealPatientRequest() {
        path = "/api/dhInquiry/updateInquiry";
    }

}
