/*
 * Response holding a list of IhRejectBean; unlike every other response here, it does not extend
 * LYHResponse.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.bean.IhRejectBean;

import java.io.Serializable;
import java.util.List;

//获取拒诊理由
public class LYHGetIhRejectReasonResponse implements Serializable {
    public List<IhRejectBean> dataList;
}
