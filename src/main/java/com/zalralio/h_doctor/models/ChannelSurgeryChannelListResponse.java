/*
 * Response listing channels, each with a name plus boxed id and type that stay null when absent.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public class ChannelSurgeryChannelListResponse extends LYHResponse implements Serializable {

    public List<Vo> vo;

    public static class Vo implements Serializable {
        public Integer id, type;
        public String name;
    }
}
