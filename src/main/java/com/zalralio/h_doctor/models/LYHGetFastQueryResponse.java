/*
 * Response that wraps everything in one ObjectDTO: payment, the quick answer and its extension,
 * archived duty and patient records, advice, two attachment lists, a prescription id with a
 * countdown, and two rating flags. Each part is a static nested class implementing Serializable,
 * so the parts can be serialized along with the response. Times and ids are plain ints, so an
 * unassigned one reads 0, not null; only QuickAnswerAdviceDTO.status is a boxed Number.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetFastQueryResponse extends LYHResponse implements Serializable {

    /**
     * Single holder for all the parts; it is null until assigned, so every nested field is reached
     * through it.
     */
    public ObjectDTO object;

    public static class ObjectDTO implements Serializable {
        public PaymentDTO payment;

        public QuickAnswerDTO quickAnswer;
        public QuickAnswerExtDTO quickAnswerExt;

        public DoctorDutyArchiveDTO doctorDutyArchive;

        public PatientProfileArchiveDTO patientProfileArchive;

        public QuickAnswerAdviceDTO quickAnswerAdvice;

        public List<QuickAnswerAttachmentDTO> quickAnswerAttachment;

        /**
         * Primitive int like prescriptionId below, so both read 0 until assigned.
         */
        public int prescribeCountDown;

        public int prescriptionId;

        public List<QuickAnswerDocAttachmentDTO> quickAnswerDocAttachment;

        /**
         * Primitives, so both flags read false until assigned.
         */
        public boolean assistantHasRate;
        public boolean doctorHasRate;

        /**
         * Quick answer record holding the ids of its archived profile and duty, the assistant and
         * doctor, and several separate status ints.
         */
        public static class QuickAnswerDTO implements Serializable {
            public int id;
            public int patientProfileArchiveId;
            public int doctorDutyArchiveId;
            public String description;
            public String targetObject;
            public String source;
            /**
             * Stored as an int; nothing in this class converts it to a date or time.
             */
            public int createTime;
            public int createBy;
            public int updateTime;
            public int refereeId;
            public int stepFlow;
            public int assistantId;
            public int doctorId;
            public String assistantName;
            public String assistantHead;
            public int acceptTime;
            public int status;
            public int doctorStatus;
            public int assistantStatus;
            public int processStatus;
            public int appointmentStartTime;
            public int appointmentEndTime;
            public int isDelete;
        }

        /**
         * Extension of one quick answer, linked back by quickAnswerId, holding chat group details
         * and a chat countdown.
         */
        public static class QuickAnswerExtDTO implements Serializable {
            public int id;
            public int quickAnswerId;
            public String chatGroupId;
            public String chatGroupName;
            public String chatGroupImage;
            public int chatGroupStatus;
            public int chatCountDown;
            public int createTime;
            public int updateTime;
            public int isDelete;
        }

        /**
         * Duty archive with its own id, a baseDutyId and a baseUserId, plus time strings and an
         * expectServiceAmount like the duty slots in LYHGetDoctorDutyResponse.
         */
        public static class DoctorDutyArchiveDTO implements Serializable {
            public int id;
            public int baseDutyId;
            public int baseUserId;
            public String startTime;
            public String endTime;
            public int expectServiceAmount;
            public int dayOfWeek;
            public int type;
            public int plat;
        }

        /**
         * Patient profile archive; birthdate and age are separate ints, so neither is computed
         * from the other here.
         */
        public static class PatientProfileArchiveDTO implements Serializable {
            public int id;
            public int patientProfileId;
            public String name;
            public String mobile;
            public int gender;
            public int birthdate;
            public String idNo;
            public int age;
            public int relation;
            public int cityId;
            public String cityName;
            public int areaId;
            public String areaName;
            public int mainDiseaseId;
            public String mainDiseaseName;
            public int createTime;
        }

        /**
         * Advice for one quick answer; status is a boxed Number, so unlike the int fields around
         * it, it stays null when unset.
         */
        public static class QuickAnswerAdviceDTO implements Serializable {
            public int id;
            public int quickAnswerId;
            public String expertAdvice;
            public Number status;
            public String pdfUrl;
            public int createTime;
            public int updateTime;
        }

        /**
         * Has the same fields as QuickAnswerDocAttachmentDTO but is a distinct type, so the two
         * lists cannot share element instances.
         */
        public static class QuickAnswerAttachmentDTO implements Serializable {
            public int id;
            public int quickAnswerId;
            public int type;
            public String title;
            public String thumbUrl;
            public String url;
            public int createTime;
            public int isDelete;
        }

        public static class QuickAnswerDocAttachmentDTO implements Serializable {
            public int id;
            public int quickAnswerId;
            public int type;
            public String title;
            public String thumbUrl;
            public String url;
            public int createTime;
            public int isDelete;
        }

        /**
         * Payment record with amount and settlementAmount as separate ints; nothing here derives
         * one from the other.
         */
        public static class PaymentDTO implements Serializable {
            public int id;
            public String source;
            public int payerId;
            public int payMethod;
            public int unifiedStatus;
            public int status;
            public int amount;
            public String serialNumber;
            public int paymentTime;
            public int serviceId;
            public int serviceType;
            public int createTime;
            public int updateTime;
            public int isDelete;
            public int settlementAmount;
            public int isWithdraw;
            public int divideType;
        }
    }
}
