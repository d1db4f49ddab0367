/*
 * Carries a list of fan user records, a total count and a list of article counts as public fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetColumnistFansResponse extends LYHResponse implements Serializable {

    //所有粉丝
    public List<LYHUserInfo> fans;

    //总数
    public Number totalCount;

    //发文章数
    public List<Number> typeCount;
}
