/*
 * Response describing one inquiry. InquiryData holds its ids, status codes, timestamps and text,
 * the patient profile archive, the doctor's advice, patient and doctor attachment lists, and
 * group-chat data in InquiryExt. Its numeric fields are primitives, so missing values read 0
 * rather than null.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ui.chat.bean.PatientQueryProfile;

import java.io.Serializable;
import java.util.List;

public class LYHChatPatientStateResponse extends LYHResponse implements Serializable {
    public InquiryData inquiry;

    public static class InquiryData implements Serializable {
        public long acceptTime, prescribeCountDown, prescriptionId, createTime, updateTime, countdown, medicalRecordId;
        public int id, createBy, isDelete, status, chatType, type, toDoctorId, platForm, preStatus, patientProfileId, isPublic,viewCount;
        public String source, description, remark, patientGuid, medicalRecordSwitch;//  图文咨询（0咨询中，1已接诊，2已拒绝，3已超时，4已结束）
        //图文问诊信息
        public PatientQueryProfile profileArchive;

        //接诊医生填写的推荐处方和处方建议
        public DoctorAdvice doctorAdvice;

        //图文问诊图片资料列表
        public List<AttachmentsDTO> attachments;

        //党员群 iochatid
        public InquiryExt inquiryExt;

        //接诊医生的推荐处方图片资料列表
        public List<DoctorAdviceAttach> docAttachments;

        public static class DoctorAdvice implements Serializable {
            public String expertAdvice;
            /**
             * status is boxed, so null marks an absent value, unlike the int fields of
             * InquiryData.
             */
            public Number status;
        }

        public static class DoctorAdviceAttach implements Serializable {
            public String url;
        }

        public static class AttachmentsDTO implements Serializable {
            public long createTime;
            /**
             * These ids and flags are primitives and read 0 when missing.
             */
            public int id, consultationId, type, isDelete;
            public String url, title, thumbUrl;
        }

        public static class InquiryExt implements Serializable {
            public String groupId, groupImage, groupName;
        }
    }
}
