/*
 * Channel response with four lists of LYHDocumentItem (living, history, notice, events) and a
 * hasNextPage flag.
 */
package com.zalralio.h_doctor.models;

import com.zalralio.h_doctor.ui.base.channel.DslNoticeItem;
import com.zalralio.h_doctor.ui.base.channel.LivingCourseItem;
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItemV2;
import com.zalralio.h_doctor.ui.base.channel.SeriesCourseAltItem;

import java.io.Serializable;
import java.util.List;

public class PublicClassChannelLivingAndNoticeResponse extends LYHResponse implements Serializable {
    public List<LYHDocumentItem> living;
    public List<LYHDocumentItem> history;
    public List<LYHDocumentItem> notice;
    public List<LYHDocumentItem> events;
    /**
     * hasNextPage is a primitive boolean and defaults to false when unset.
     */
    public boolean hasNextPage;

    /**
     * ConvertResponse mirrors the same five fields but types each list with a UI item class:
     * living holds LivingCourseItem, history holds PublicClassLivingItemV2, notice holds
     * DslNoticeItem and events holds SeriesCourseAltItem.
     */
    public static class ConvertResponse implements Serializable {
        public List<LivingCourseItem> living;
        public List<PublicClassLivingItemV2> history;
        public List<DslNoticeItem> notice;
        public List<SeriesCourseAltItem> events;
        public boolean hasNextPage;
    }
}
