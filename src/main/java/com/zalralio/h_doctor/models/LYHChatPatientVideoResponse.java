/*
 * Response describing one video consultation. VideoDetailVODTO bundles the booking record,
 * payment, group-chat data, rating, patient profile, duty slot, doctor advice and two attachment
 * lists. Each nested DTO is a plain Serializable holder. Their int and long fields read 0 when
 * absent, while the boxed adviceStatus and hasRate stay null.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ui.chat.bean.PatientQueryProfile;

import java.io.Serializable;
import java.util.List;

public class LYHChatPatientVideoResponse extends LYHResponse implements Serializable {
    public VideoDetailVODTO videoDetailVO;

    public static class VideoDetailVODTO implements Serializable {
        public Number adviceStatus;
        public VideoDtoDTO videoDto;
        public DhPaymentDTO dhPayment;
        public VideoConsultationExt videoConsultationExt;
        /**
         * Unboxing a null hasRate throws NullPointerException, so check it before reading it as a
         * boolean.
         */
        public Boolean hasRate;
        public long payCountDown, prescribeCountDown, prescriptionId, medicalRecordId;
        public int preStatus, chatType;
        public String medicalRecordSwitch, patientGuid;

        public ServiceRateDTO serviceRate;
        public PatientQueryProfile profileArchive;
        public DutyArchiveDTO dutyArchive;
        /**
         * expertAdvice sits directly on this object, unlike the inquiry response, which nests
         * advice inside DoctorAdvice.
         */
        public String expertAdvice, quote;
        public List<DocAttachmentsDTO> docAttachments;
        public List<AttachmentsDTO> attachments;

        public static class ServiceRateDTO implements Serializable {
            public int id, rateBy, rateTo, serviceId, serviceType, score, isDelete, showStatus, solvedStatus;
            public long createTime;
            public String rateTags, rateText;
        }

        /**
         * This AttachmentsDTO is a separate class from the one of the same name in
         * LYHChatPatientStateResponse, although the fields match.
         */
        public static class AttachmentsDTO implements Serializable {
            public int consultationId, id, isDelete, type;
            public long createTime;
            public String title, thumbUrl, url;
        }

        public static class DocAttachmentsDTO implements Serializable {
            public long createTime;
            public int id, isDelete, recordId, sourceType, type;
            public String title, thumbUrl, url;
        }

        public static class DutyArchiveDTO implements Serializable {
            public int baseDutyId, baseUserId, dayOfWeek, expectServiceAmount, id, type;
            /**
             * startTime and endTime here are Strings, unlike the long times elsewhere in this
             * response.
             */
            public String endTime, startTime;
        }

        public static class VideoDtoDTO implements Serializable {
            public int doctorId, duration, baseDutyId, createBy, isDelete, doctorDutyArchiveId, patientProfileArchiveId,
                    id, sourceType, status, recordId;
            /**
             * All times on the booking record are longs that default to 0, while appointmentDate
             * is kept as a String.
             */
            public long baseDuration, patientEnterTime, acceptTime, streamTime, updateTime, createTime;
            public String appointmentDate, description, doctorName, remark;
        }

       public static class DhPaymentDTO implements Serializable {
            public long paymentTime, createTime, updateTime;
            public int id, platForm, payMethod, status, serviceId, serviceType, amount, settlementAmount,
                    payerId, answerCount, isWithdraw, isDelete;
            public String thirdTransactionId, source, refundReason, serialNumber, originData;
        }

        public static class VideoConsultationExt implements Serializable {
           public String groupId, groupImage, groupName;
        }
    }
}
