/*
 * Names a NewBaseCache instance "XMeetingCache" and defines three path string constants for
 * channel, banner and top case.
 */
package com.zalralio.h_doctor.ui.meeting;

import com.zalralio.h_doctor.util.NewBaseCache;

public class XMeetingCache extends NewBaseCache {
    public static final String PATH_CHANNEL = "channel";
    public static final String PATH_BANNER = "banner";
    public static final String PATH_TOP_CASE = "topCase";
    public XMeetingCache() {
        super("XMeetingCache");
    }
}
