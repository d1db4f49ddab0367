/*
 * Keeps the two most recent page names in a bounded singleton deque and reports a source page with
 * the same rules as PageTrackQueue. The one difference is that peek swallows any exception and
 * then returns "".
 */
package com.zalralio.h_doctor.ktx.sensors.track;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.Deque;
import java.util.LinkedList;

/**
 * 页面栈
 */
public class PageTrackStack {

    private static final int MAX_SIZE = 2;

    public static PageTrackStack getInstance() {
        return PageTrackStackHolder.instance;
    }

    private static class PageTrackStackHolder {
        static final PageTrackStack instance = new PageTrackStack();
    }

    private final Deque<String> pages = new LinkedList<>();

    private String pollOldest() {
        return pages.pollFirst();
    }

    public boolean offerLast(String page) {
        // At capacity the oldest entry goes first, e.g. [A, B] plus C gives [B, C].
        if (pages.size() >= MAX_SIZE) {
            pollOldest();
        }
        boolean offerLast = pages.offerLast(page);
        return offerLast;
    }

    /**
     * PageTracker's name for the top Activity is compared with the older entry: a match returns
     * the newer entry, a mismatch the older one, and under two entries "". Example: [List, Detail]
     * with Detail on top returns List.
     */
    public String peek() {//返回来源页，页面不足两个时返回空串
        String fromPageName = "";//当前顶部页面名称
        String fromPage = "";//来源页
        // An exception while resolving or comparing the top Activity's name is caught and ignored;
        // fromPage is still "" at that point, so peek returns "".
        try {
            //判断当前顶部Activity页面和记录的最底层页面是否相同，相同则返回最顶层页面
            if (pages.size() == MAX_SIZE) {
                fromPageName = PageTracker.getPageName(ActivityUtils.getTopActivity().getClass().getSimpleName());
                if (fromPageName.equals(pages.peekFirst())) {
                    if (pages.peekLast() != null) {
                        fromPage = pages.peekLast();
                    }
                    return fromPage;
                }
            }
            //如果匹配不上则返回最底层页面
            if (pages.size() == MAX_SIZE && pages.peekFirst() != null) {
                fromPage = pages.peekFirst();
            }
        } catch (Exception e) {

        }
        return fromPage;
    }

}
