/*
 * Response listing top ads; each Ad carries picture, tip and status fields and a list of AdItem
 * lines.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ktx.sensors.content.ContentItem;

import java.io.Serializable;
import java.util.List;

public class RecommendDocTopAdResponse extends LYHResponse implements Serializable {

    public List<Ad> ads;

    /**
     * Ad extends ContentItem while AdItem does not, so only the outer ad shares ContentItem's
     * members.
     */
    public static class Ad extends ContentItem implements Serializable {
        public Number id;
        public Number picindex;
        public String pictitle;
        public String picUrl;
        public String tip;
        /**
         * isBigW is a primitive boolean and defaults to false.
         */
        public boolean isBigW;
        public List<AdItem> advertisementLines;
        public Number videoStatus;
        public Number type;
        public Number status;
    }
    public static class AdItem implements Serializable {
        public Number id;
        public Number docId;
        public String title;
        public String description;
        public Number adId;
        public String hyLink;
        public String picUrl;
    }
}
