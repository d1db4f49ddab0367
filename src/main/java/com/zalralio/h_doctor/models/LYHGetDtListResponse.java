/*
 * Response model whose single payload is the list of DT items.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

//获取DT列表
public class LYHGetDtListResponse extends LYHResponse implements Serializable{
    public List<LYHDTItem> items; //DT列表
}
