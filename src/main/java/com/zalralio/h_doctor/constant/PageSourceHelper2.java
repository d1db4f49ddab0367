/*
 * Maps page source codes to their index in DEST_PAGE_CODES. The names in BURY_PAGE_NAMES line up
 * with those codes index by index. getDestPage and getSource convert between a code and its index,
 * and getBuryType builds a tracking name from a page name.
 */
package com.zalralio.h_doctor.constant;

import android.text.TextUtils;

public class PageSourceHelper2 {

    public static String DEST_PAGE_LIST_KEY = "destPageList";

    public static int[] DEST_PAGE_CODES = new int[]{120601, 1, 2, 65536, 512, 256, 4, 32768, 131072, 2048, 8, 16, 4096};

    public static String[] BURY_PAGE_NAMES = new String[]{"综合", "文章", "公开课", "会议", "专栏", "专题", "病例", "PPT", "会诊", "指南", "方案", "药品", "研究"};

    public static int DEFAULT_DEST_PAGE = 120601;

    public static String getBuryType(int source, String pageName, String region) {
        for (int i = 0; i < DEST_PAGE_CODES.length; i++) {
            if (DEST_PAGE_CODES[i] == source && i < BURY_PAGE_NAMES.length) {
                // Example: source 4 sits at index 6, so every "首页" in pageName becomes
                // BURY_PAGE_NAMES[6]. An unknown source leaves pageName unchanged, and a non-empty
                // region is then appended.
                pageName = pageName.replace("首页", BURY_PAGE_NAMES[i]);
                break;
            }
        }

        return pageName + (TextUtils.isEmpty(region) ? "" : region);
    }

    public static int getDestPage(int source) {
        for (int i = 0; i < DEST_PAGE_CODES.length; i++) {
            if (DEST_PAGE_CODES[i] == source) {
                return i;
            }
        }
        // An unknown code gives index 0, the index of DEFAULT_DEST_PAGE.
        return 0;
    }

    public static int getSource(int destPage) {
        // Index 0 returns 0 rather than DEST_PAGE_CODES[0], so getSource(getDestPage(120601))
        // gives 0. An index past the array end throws ArrayIndexOutOfBoundsException.
        if (destPage == 0)
            return 0;
        return DEST_PAGE_CODES[destPage];
    }


}
