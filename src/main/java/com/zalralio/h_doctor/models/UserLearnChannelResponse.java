/*
 * Response holding userChannelVos items; each item's int getters map a null field to -1, and
 * toString quotes every field.
 */
package com.zalralio.h_doctor.models;

import java.io.Serializable;
import java.util.List;

public final class UserLearnChannelResponse extends LYHResponse implements Serializable {

    public List<UserChannelVosItem> userChannelVos;

    public static final class UserChannelVosItem implements Serializable {

        public Number userChannelId;
        public String name;
        public Number category;
        public Integer type;
        public Integer channelId;

        /**
         * category is a Number, so intValue truncates a fractional value, for example 2.7 becomes
         * 2, while null becomes -1.
         */
        public int getCategory() {
            return category == null ? -1 : category.intValue();
        }

        public int getChannelId() {
            return channelId == null ? -1 : channelId.intValue();
        }

        public int getType() {
            return type == null ? -1 : type.intValue();
        }

        /**
         * -1 is the only null marker, so a real id of -1 cannot be told apart from a missing one.
         */
        public int getUserChannelId() {
            return userChannelId == null ? -1 : userChannelId.intValue();
        }

        @Override
        public String toString() {
            return "UserChannelVosItem{" +
                    "userChannelId = '" + userChannelId + '\'' +
                    ",name = '" + name + '\'' +
                    ",category = '" + category + '\'' +
                    ",type = '" + type + '\'' +
                    ",channelId = '" + channelId + '\'' +
                    "}";
        }
    }

    /**
     * The list is printed inside quotes through List.toString, giving 'null' for a missing list.
     */
    @Override
    public String toString() {
        return "UserLearnChannelResponse{" +
                "userChannelVos = '" + userChannelVos + '\'' +
                "}";
    }
}
