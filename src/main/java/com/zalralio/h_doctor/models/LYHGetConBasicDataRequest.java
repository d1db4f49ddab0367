/*
 * Basic data lookup where type selects the category and referenceId an optional related record;
 * the constructor presets the route.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGetConBasicDataRequest extends LYHRequest implements Serializable {
    //数据类别,0:擅长病种,1:服务内容,2:专业年限,3:专家类型
    public Number type;
    //数据关联id,目前类别为擅长病种时,该字段关联病种id
    public Number referenceId;
    public LYHGetConBasicDataRequest() {
        path = "/api/consultation/getconbasicdata";
    }
}
