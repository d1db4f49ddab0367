/*
 * Request for the consultation disease list; the constructor sets the path, and a filter, an
 * organization tree filter and a fuzzy name narrow the results.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiseaseListRequest extends LYHRequest implements Serializable {
    public LYHGetDiseaseListRequest(){
        this.path = "/api/consultation/getdiseaselist";
    }
    public LYHCommonFilter filter = null;    //筛选条件
    public LYHOrgFilter screenFilter = null;   //组织树条件
    public String name; //模糊查询
}
