/*
 * Reply for the web user info endpoint, holding identity fields, inquiry and patient counts, and
 * type, typeChild and level values. Company and department details are nested in CompanyDTO. All
 * fields are public and filled by name from the parsed body.
 */
package com.zalralio.h_doctor.ui.fragment.worktab.network;

import com.zalralio.h_doctor.models.LYHResponse;

import java.io.Serializable;

public class DoctorWorkTabDoctorInfoResponse extends LYHResponse implements Serializable {

    public String doctorPlatCode;
    public String patientPlatCode;
    public String name;
    public int userId;
    public String mobile;
    public String realName;
    public CompanyDTO company;
    public String headPortraitUrl;
    public String headPortraitUrlPre;
    public int inquiryCount;
    public int patientCount;
    public int type;
    public int typeChild;
    public int level;

    /**
     * Company details; createTime and updateTime are held as long, wider than the int id fields.
     */
    public static class CompanyDTO implements Serializable{

        public int userId;
        public String deptName;
        public String cmpName;
        public int cmpId;
        public int deptId;
        public int sequenceId;
        public String medTitle;
        public String deptTitle;
        public long createTime;
        public long updateTime;
        public int medTitleId;
        public int deptTitleId;
        public int eduTitleId;

        public int consHospitalId;
    }
}
