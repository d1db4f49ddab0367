/*
 * Request for disease sub-items under parentId, where 0 means the top level; filter stays null
 * unless set.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetDiseaseSubListRequest extends LYHRequest implements Serializable {
    public LYHGetDiseaseSubListRequest(){
        this.path = "/api/consultation/getdiseasesublist";
    }

    public LYHCommonFilter filter = null;    //筛选条件
    public Number parentId; //病种编号 0为顶层
}
