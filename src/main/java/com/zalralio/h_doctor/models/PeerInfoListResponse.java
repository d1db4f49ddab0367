/*
 * Response wrapping a list of Peer entries; Peer extends ContentItem and adds a column id,
 * hospital, department, title, picture and name.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ktx.sensors.content.ContentItem;

import java.io.Serializable;
import java.util.List;

public final class PeerInfoListResponse extends LYHResponse implements Serializable {

    public List<Peer> peerInfoVos;

    /**
     * Prints the list through List.toString, which calls each Peer's toString; a null list prints
     * as "null".
     */
    @Override
    public String toString() {
        return "PeerInfoListResponse{" +
                "peerInfoVos=" + peerInfoVos +
                '}';
    }

    public static final class Peer extends ContentItem implements Serializable {

        public Integer colId;
        public String hospital;
        public String dept;
        public String title;
        public String pic;
        public String name;

        /**
         * String fields are wrapped in single quotes, and null ones print as 'null' because string
         * concatenation turns null into that text.
         */
        @Override
        public String toString() {
            return "Peer{" +
                    "colld=" + colId +
                    ", hospital='" + hospital + '\'' +
                    ", dept='" + dept + '\'' +
                    ", title='" + title + '\'' +
                    ", pic='" + pic + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
