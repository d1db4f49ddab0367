/*
 * Response nesting the certification record two levels deep: data holds a success flag and obj,
 * and obj is the record itself. The record bundles identity, bank, hospital and department
 * details, document image URLs, timestamps and a certStatus code. Most of its values are strings,
 * including the IDs and the dates.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

/**
 * 获取用户的e处方认证装，待认证等信息
 */
public class LYHGetUserEdcVerifyInfoResponse extends LYHResponse implements Serializable {

    public DataDTO data;

    public static class DataDTO implements Serializable{

        /**
         * A boxed Boolean, so it can be null as well as true or false, and unboxing a null throws
         * NullPointerException.
         */
        public Boolean success;
        public ObjDTO obj;

        public static class ObjDTO implements Serializable{

            public String id;
            public String userId;
            public String realName;
            public String idNo;
            public String prov;
            public String accountBank;
            public String accountCard;
            public String hospitalId;
            public String hospital;
            public String departmentId;
            public String department;
            public String remarks;
            public String mobile;
            /**
             * Dates here are held as strings rather than as long timestamps.
             */
            public String createDate;
            public String updateDate;
            public String applyTime;
            public String certTime;
            public String refuseReason;
            public String refuseTime;
            public String provId;
            public String cityId;
            public String bankProv;
            public String bankProvId;
            public String bankCity;
            public String bankCityId;
            public String idCardBackUrl;
            public String physicianLicenseUrl;
            public String idCardFrontUrl;
            public String city;
            public String idCardFront;
            public String idCardBack;
            public String physicianLicense;
            /**
             * A boxed Integer, so null-check it before comparing it with int values.
             */
            public Integer certStatus;
        }
    }
}
