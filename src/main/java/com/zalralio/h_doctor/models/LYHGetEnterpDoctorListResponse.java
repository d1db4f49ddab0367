/*
 * Response whose doctorInfos list holds nested DoctorInfosBean records, each with an int userId, a
 * realName, a separate name and a portrait URL string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetEnterpDoctorListResponse extends LYHResponse implements Serializable {

    public List<DoctorInfosBean> doctorInfos;

    public static class DoctorInfosBean  implements Serializable{

        public int userId;
        public String realName;
        public String portraitUrl;
        public String name;
    }
}
