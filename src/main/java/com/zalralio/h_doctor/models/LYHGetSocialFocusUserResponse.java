/*
 * Response listing the user's doctors, each a DoctorInfo with identity, workplace, name and pinyin
 * fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

/**
 * 查询医友圈我的医生的响应参数
 */
public class LYHGetSocialFocusUserResponse extends LYHResponse implements Serializable{

    public List<DoctorInfo> doctors;

    public static class DoctorInfo implements Serializable {
        /**
         * A primitive int, so it reads 0 when never assigned.
         */
        public int userId;
        public String realName;
        public String portraitUrl;
        public String cmpName;
        public String deptName;
        public String deptTitle;
        public String name;
        public String pinyin;
        public String pinyinFirst;
        /**
         * A primitive boolean, so each doctor starts unselected until something sets it.
         */
        public boolean isSelected;
    }
}
