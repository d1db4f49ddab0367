/*
 * Request for a list of gifts: listType selects which set of gifts, groupID narrows it by
 * department group, the nested filter carries paging, and the constructor sets the endpoint.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHGiftListRequest extends LYHRequest implements Serializable {

    /*
礼品参数：
        listType 1-所有礼品，2-当前会员可以兑换的礼品,3-未映射班图
     */
    public Number listType;
    public Number groupID;//科室组编号
    public LYHGiftListFilter filter;//过滤器

    public LYHGiftListRequest() {
        this.path = "/api/score/giftlist";
    }
}
