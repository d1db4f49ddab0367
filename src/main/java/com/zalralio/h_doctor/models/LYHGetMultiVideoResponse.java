/*
 * Response model that wraps one ObjectDTO grouping a consultation with its doctor user, duty
 * archive, profile, payment, used coupon, advice, medical team, available coupons and attachments.
 * Every class is a plain holder of public fields with no logic, and each implements Serializable,
 * so the whole tree can go through Java serialization as long as every List it holds is a
 * serializable implementation. Each class declares its own nested types, so same-named types such
 * as LogDTO, CouponDTO or AttachmentsDTO under different parents are distinct and cannot be
 * assigned to one another.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * object starts out null, and so does every reference field below it, so code reading a nested
 * value such as object.payment.amount must check each level for null first.
 */
public class LYHGetMultiVideoResponse extends LYHResponse implements Serializable {

    public ObjectDTO object;

    /**
     * Besides its record and list fields, docConsulExpiration and hasRate are primitives, so when
     * unset they read 0 and false rather than null.
     */
    public static class ObjectDTO implements Serializable {

        public ConsultationDTO consultation;
        public DoctorUserDTO doctorUser;
        public DutyArchiveDTO dutyArchive;
        public ProfileDTO profile;
        public PaymentDTO payment;
        public CouponUsedDetailVODTO couponUsedDetailVO;
        public AdviceDetailVODTO adviceDetailVO;
        public DhMedicalTeamDTO dhMedicalTeam;
        public int docConsulExpiration;
        public String groupId;
        public boolean hasRate;
        /**
         * Element type is CouponAvailableVOsDTO, whose nested coupon classes match those of
         * CouponUsedDetailVODTO field for field but are separate types, so moving a coupon between
         * this list and couponUsedDetailVO needs a field-by-field copy.
         */
        public List<CouponAvailableVOsDTO> couponAvailableVOs;
        /**
         * Elements are ObjectDTO.AttachmentsDTO, which has fileNo, jsonContent, fileSize and
         * multiple on top of the fields of AdviceDetailVODTO.AttachmentsDTO, so the two attachment
         * lists cannot share element objects.
         */
        public List<AttachmentsDTO> attachments;

        /**
         * acceptTime, updateTime and createTime are ints while appointmentDate is a String, so the
         * two kinds of time need different handling; an int cannot hold a value above 2147483647.
         */
        public static class ConsultationDTO implements Serializable {

            public int id;
            public int doctorDutyArchiveId;
            public int type;
            public int recordId;
            public String remark;
            public int status;
            public int createBy;
            public int sourceType;
            public int acceptTime;
            public int isDelete;
            public int updateTime;
            public int createTime;
            public int disease;
            public LogDTO log;
            public int payType;
            public String recordName;
            public String doctorName;
            public String meetingUrl;
            public String appointmentDate;
            public int online;

            /**
             * Empty, so it carries no data; each parent in this file declares its own separate
             * empty LogDTO.
             */
            public static class LogDTO implements Serializable {
            }
        }

        /**
         * Unlike ConsultationDTO, its updateTime, createTime and lastLoginTime are Strings;
         * hospital, dept and deptTitle are each kept beside an int id, and nothing here checks
         * that a name and its id agree.
         */
        public static class DoctorUserDTO implements Serializable {

            public int userId;
            public String nickName;
            public int sort;
            public String updateTime;
            public int userType;
            public int gender;
            public String loginName;
            public String createTime;
            public int status;
            public String mobile;
            public String hospital;
            public int hospitalId;
            public int isOversea;
            //科室
            public String dept;
            public int deptId;
            public String email;
            //专科
            public String deptTitle;
            public int deptTitleId;
            public int source;
            public int qualification;
            public String realName;
            public String lastLoginTime;
            public String portraitUrl;
            public int isForbid;
            public LogDTO log;
            public String city;
            public String specialty;
            public String prov;
            public String introduction;
            public String pushToken;
            public String rongyunUuid;
            public String password;
            public int appointmentHospitalId;

            public static class LogDTO implements Serializable {
            }
        }

        /**
         * startTime and endTime are Strings, so any ordering or range check on them must parse
         * them first; dayOfWeek is an int that defaults to 0 when unset.
         */
        public static class DutyArchiveDTO implements Serializable {

            public int id;
            public int baseUserId;
            public int plat;
            public int baseDutyId;
            public int type;
            public String startTime;
            public String endTime;
            public int dayOfWeek;
            public LogDTO log;
            public int expectServiceAmount;

            public static class LogDTO implements Serializable {
            }
        }

        /**
         * disease is an int kept beside diseaseName and diseaseType, and birthdate and age are
         * separate ints; nothing in this class keeps these pairs consistent.
         */
        public static class ProfileDTO implements Serializable {

            public int id;
            public int recordId;
            public String idNo;
            public String name;
            public int gender;
            public String mobile;
            public int disease;
            public String diseaseName;
            public String allergicHistory;
            public int birthdate;
            public int isDelete;
            public int createBy;
            public int createTime;
            public int updateTime;
            public LogDTO log;
            public String geneticReport;
            public String remark;
            public String diseasesHistory;
            public String description;
            public String diseaseType;
            public String biochemicalCriterion;
            public String appeal;
            public String tumorMarker;
            public int age;
            public String pathologicalReport;
            public String treatment;
            public String imageUltrasonicReport;
            public int idCheck;

            public static class LogDTO implements Serializable {
            }
        }

        /**
         * amount and settlementAmount are independent ints; nothing here derives one from the
         * other, and both read 0 when unset.
         */
        public static class PaymentDTO implements Serializable {

            public int id;
            public int payerId;
            public int createTime;
            public int serviceType;
            public String serialNumber;
            public int amount;
            public String thirdTransactionId;
            public int payMethod;
            public int settlementAmount;
            public int updateTime;
            public String source;
            public int status;
            public int couponIssueDataId;
            public int unifiedStatus;
            public int isDelete;
            public int isWithdraw;
            public int serviceId;
            public LogDTO log;
            public int answerCount;
            public int serialVersionUID;
            public String originData;
            public String refundReason;
            public int paymentTime;

            public static class LogDTO implements Serializable {
            }
        }

        /**
         * couponIssueDataId is stored beside the couponIssueData object, and nothing here checks
         * that it equals couponIssueData.id.
         */
        public static class CouponUsedDetailVODTO implements Serializable {
            public int serviceType;
            public String serviceStr;
            public String imageUrl;
            public String dsDrugIds;
            public int couponIssueDataId;
            public CouponDTO coupon;
            public CouponFullReductionDTO couponFullReduction;
            public CouponIssueDataDTO couponIssueData;
            public CouponUseRuleDTO couponUseRule;

            public static class CouponIssueDataDTO implements Serializable {
                public int id;
                public int couponId;
                public String couponCode;
                public int receiverId;
                public int receiveSource;
                public int receiveTime;
                public int useStatus;
                public int useTime;
                public int isInvalid;
                public int isDeleted;
                public int createTime;
                public int updateTime;
                public int serialVersionUID;
                public LogDTO log;

                public static class LogDTO implements Serializable {
                }
            }

            public static class CouponUseRuleDTO implements Serializable {
                public int couponId;
                public int useType;
                public int isSuperposition;
                public int oneTimeLimitNumber;
                public int serialVersionUID;
                public LogDTO log;

                public static class LogDTO implements Serializable {
                }
            }

            /**
             * thresholdAmount, discountAmount and totalCost are plain ints; no method here applies
             * one to another, so any discount arithmetic is done by callers.
             */
            public static class CouponFullReductionDTO implements Serializable {
                public int couponId;
                public int thresholdAmount;
                public int discountAmount;
                public int totalCost;
                public int isDeleted;
                public int createTime;
                public int updateTime;
                public int serialVersionUID;
                public LogDTO log;

                public static class LogDTO implements Serializable {
                }
            }

            /**
             * The receive and effect windows are each a start/end pair of ints, and nothing here
             * checks that a start comes before its end.
             */
            public static class CouponDTO implements Serializable {
                public int id;
                public String title;
                public String description;
                public String remark;
                public int type;
                public int status;
                public int sourceType;
                public int underwriter;
                public int issueNumber;
                public int activateTime;
                public int receiveStartTime;
                public int receiveEndTime;
                public int effectStartTime;
                public int effectEndTime;
                public int isDeleted;
                public int createTime;
                public int updateTime;
                public int serialVersionUID;
                public LogDTO log;

                public static class LogDTO implements Serializable {
                }
            }
        }

        /**
         * Inside this class the simple name AttachmentsDTO resolves to the nested type below
         * rather than ObjectDTO.AttachmentsDTO, because a member type shadows the outer one.
         */
        public static class AdviceDetailVODTO implements Serializable {

            public int id;
            public int recordId;
            public String expertAdvice;
            public int status;
            public int sourceType;
            public int updateTime;
            public int createTime;
            public LogDTO log;
            public List<AttachmentsDTO> attachments;

            /**
             * Lacks fileNo, jsonContent, fileSize and multiple, which ObjectDTO.AttachmentsDTO
             * has.
             */
            public static class AttachmentsDTO implements Serializable {
                public int id;
                public int recordId;
                public String title;
                public String url;
                public int type;
                public int sourceType;
                public int isDelete;
                public int createTime;
                public LogDTO log;
                public String thumbUrl;

                public static class LogDTO implements Serializable {
                }
            }

            public static class LogDTO implements Serializable {
            }
        }

        /**
         * Same fields as CouponUsedDetailVODTO, but every nested type is declared again here, so
         * none is interchangeable with its counterpart there.
         */
        public static class CouponAvailableVOsDTO implements Serializable {

            public int serviceType;
            public String serviceStr;
            public String imageUrl;
            public String dsDrugIds;
            public int couponIssueDataId;
            /**
             * Resolves to CouponAvailableVOsDTO.CouponDTO, the member type declared below, not the
             * one inside CouponUsedDetailVODTO.
             */
            public CouponDTO coupon;
            public CouponFullReductionDTO couponFullReduction;
            public CouponIssueDataDTO couponIssueData;
            public CouponUseRuleDTO couponUseRule;

            public static class CouponIssueDataDTO implements Serializable {
                public int id;
                public int couponId;
                public String couponCode;
                public int receiverId;
                public int receiveSource;
                public int receiveTime;
                public int useStatus;
                public int useTime;
                public int isInvalid;
                public int isDeleted;
                public int createTime;
                public int updateTime;
                public int serialVersionUID;
                public LogDTO log;

                public static class LogDTO implements Serializable {
                }
            }

            public static class CouponUseRuleDTO implements Serializable {
                public int couponId;
                public int useType;
                public int isSuperposition;
                public int oneTimeLimitNumber;
                public int serialVersionUID;
                public LogDTO log;

                public static class LogDTO implements Serializable {
                }
            }

            public static class CouponFullReductionDTO implements Serializable {
                public int couponId;
                public int thresholdAmount;
                public int discountAmount;
                public int totalCost;
                public int isDeleted;
                public int createTime;
                public int updateTime;
                public int serialVersionUID;
                public LogDTO log;

                public static class LogDTO implements Serializable {
                }
            }

            public static class CouponDTO implements Serializable {
                public int id;
                public String title;
                public String description;
                public String remark;
                public int type;
                public int status;
                public int sourceType;
                public int underwriter;
                public int issueNumber;
                public int activateTime;
                public int receiveStartTime;
                public int receiveEndTime;
                public int effectStartTime;
                public int effectEndTime;
                public int isDeleted;
                public int createTime;
                public int updateTime;
                public int serialVersionUID;
                public LogDTO log;

                public static class LogDTO implements Serializable {
                }
            }
        }

        /**
         * fileSize is an int, so values above 2147483647 cannot be represented; multiple and the
         * other ints read 0 when unset.
         */
        public static class AttachmentsDTO implements Serializable {

            public int id;
            public int recordId;
            public String title;
            public String url;
            public int type;
            public int sourceType;
            public int isDelete;
            public int createTime;
            public LogDTO log;
            public String thumbUrl;
            public String fileNo;
            public String jsonContent;
            public int fileSize;
            public int multiple;

            public static class LogDTO implements Serializable {
            }
        }

        /**
         * askSwitch and askAmount are ints like the fields of the same names in
         * LYHGetInquiryResponse.SettingBean, while disease is a String here but an int in
         * ConsultationDTO and ProfileDTO.
         */
        public static class DhMedicalTeamDTO implements Serializable {

            public int id;
            public String name;
            public String disease;
            public String description;
            public int askSwitch;
            public int askAmount;
            public int isDisplay;
            public int isDelete;
            public String picUrl;
            public LogDTO log;

            public static class LogDTO implements Serializable {
            }
        }
    }
}
