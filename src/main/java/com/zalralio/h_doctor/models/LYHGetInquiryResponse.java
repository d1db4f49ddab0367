/*
 * Response model whose single setting object holds per-service switch, amount and count fields as
 * ints, plus reject-reason text, a status and a platForm list of Integers.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetInquiryResponse extends LYHResponse implements Serializable {

    public SettingBean setting;

    public static class SettingBean implements Serializable {

        /**
         * Every numeric field here is a primitive int, so one that is never assigned reads 0 and
         * cannot be told apart from an explicit 0; platForm, source and rejectReason stay null
         * instead.
         */
        public int id;
        public int doctorId;
        public String source;
        public int askSwitch;
        public int askAmount;
        public int videoSwitch;
        public int videoAmount;
        public int quickAnswerSwitch;
        public int quickAnswerAmount;
        public int opinionSwitch;
        public int opinionAmount;
        public int waitCount;
        public int prescriptionSwitch;
        public int prescriptionCount;
        public int pharmacistSwitch;
        public int mobileCount;
        public int videoCount;
        public int mobileConsulSwitch;
        public int mobileConsulAmount;
        public int mobileConsulDuration;
        public int inquirySwitch;
        public int inquiryAmount;
        public int opioionCount;
        public String rejectReason;
        public int userPlat;
        public int approvalType;
        public List<Integer> platForm;
        public int status;
    }
}
