/*
 * Response holding a list of enterprise entries, each with an id, name, picture URL, phone, domain
 * strings and a HeadBean. HeadBean declares no fields.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class LYHGetEnterpListResponse extends LYHResponse implements Serializable {


    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable{

        public int enterpriseId;
        public String name;
        public String picUrl;
        /**
         * A plain array rather than a List, so its length is fixed once it is set.
         */
        public String[] domains;
        public String phone;
        public HeadBean head;


    }

    public static class HeadBean implements Serializable {
    }
}
