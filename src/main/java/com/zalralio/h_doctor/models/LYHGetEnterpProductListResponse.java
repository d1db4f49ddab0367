/*
 * Response holding productList as id and name pairs; its LabelInfosBean is a separate type from
 * the one nested in LYHGetEnterpDiseaseListResponse.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetEnterpProductListResponse extends LYHResponse implements Serializable {

    public List<LabelInfosBean> productList;

    public static class LabelInfosBean implements Serializable{

        public int id;
        public String name;
    }
}
