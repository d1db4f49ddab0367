/*
 * Response that lists products, each with an id, product and medicine names, an int channel, an
 * int validity flag and a picture string.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetEnterpProdListResponse extends LYHResponse implements Serializable {

    public List<ProductInfosBean> productInfos;


    public static class ProductInfosBean implements Serializable{

        public int id;
        public String productName;
        public int productChannel;
        public String medName;
        /**
         * Stored as an int, not a boolean; this class does not decide which values count as valid.
         */
        public int isValid;
        public String pic;
    }
}
