/*
 * Paging filter for the patient list. label and labelId pick the view and the filter, using the
 * codes listed in the comments below.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHPatientListFilter extends LYHCommunicationModel implements Serializable{
    //0:默认显示X,Y列表：1-3d，已经接触的第一次接触时间，4-11jt，未接触的有最新n个的创建时间6：未接触的是建群时间，13-15：X组展开现象，16：显示匿名化患者
    public String label;

    public Number pageIdx;
    public Number pageSize;
    //-1 无过滤条件；-10 黑名单 -100推荐患者, -101 医生推荐 -102 运营转化
    public Number labelId;
}
