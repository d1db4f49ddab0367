/*
 * Request that adds, edits or marks deleted a disease entry; actionType picks the operation, and
 * that choice decides which item fields are required.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;

public class LYHHandleDiseaseRequest extends LYHRequest implements Serializable {
    public Number actionType;//执行操作（1-新增,2-编辑,3-标记删除）
    public LYHConDiseaseItem item;//疾病项：--新增--疾病名称，大分类数据编号--编辑--疾病名称，大分类数据编号，疾病数据编号--标记删除--疾病数据编号

    public LYHHandleDiseaseRequest() {
        this.path = "/api/consultation/handledisease";
    }}
