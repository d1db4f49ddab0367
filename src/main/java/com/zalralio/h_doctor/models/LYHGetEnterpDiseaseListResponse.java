/*
 * Response that lists labels as id and name pairs in the nested LabelInfosBean type.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetEnterpDiseaseListResponse extends LYHResponse implements Serializable {

    public List<LabelInfosBean> labelInfos;

    public static class LabelInfosBean  implements Serializable{

        public int id;
        public String name;
    }
}
