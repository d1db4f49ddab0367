package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDoctorTabStateInfoResponse extends LYHResponse implements Serializable {
    /**
     * Each field is a separate integer count shown on a personal-centre tab.
     */
    public Number myPatientCount ;//	我的患者数	整型
    public Number patientConsult ;//	患者咨询	整型
    public Number consultationOrder;//	会诊订单	整型
    public Number consultationReserve ;//	会诊预约	整型

    public Number patientRep ;//	患者复查	整型
    public Number followUpAlert ;//	随访提醒	整型

    public Number newQuestion ;//	最新提问（已领取）	整型
    public Number notAnsweredQuestions;//	未回答问题	整型

}
