/*
 * Named cache for the case list screen, with key constants for its top-case, banner and channel
 * entries.
 */
package com.zalralio.h_doctor.ui.caselist;

import com.zalralio.h_doctor.util.NewBaseCache;

public class CaseListCache extends NewBaseCache {
    public static final String PATH_TOP_CASE = "topCase";
    public static final String PATH_BANNER = "banner";
    public static final String PATH_CHANNEL = "channel";

    public CaseListCache() {
        super("CaseListCache");
    }
}
