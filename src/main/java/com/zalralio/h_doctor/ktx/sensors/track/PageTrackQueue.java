/*
 * Holds the two most recent page names in a bounded singleton deque, with offerLast dropping the
 * oldest once two are stored. peek picks the source page by comparing the stored entries with the
 * name PageTracker gives for the current top Activity.
 */
package com.zalralio.h_doctor.ktx.sensors.track;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.Deque;
import java.util.LinkedList;

/**
 * 页面队列
 */
public class PageTrackQueue {

    private static final int MAX_SIZE = 2;

    public static PageTrackQueue getInstance() {
        return PageTrackQueueHolder.instance;
    }

    private static class PageTrackQueueHolder {
        static final PageTrackQueue instance = new PageTrackQueue();
    }

    private final Deque<String> pages = new LinkedList<>();

    private String pollOldest() {
        return pages.pollFirst();
    }

    public boolean offerLast(String page) {
        // With MAX_SIZE 2, offering C to [A, B] removes A and leaves [B, C].
        if (pages.size() >= MAX_SIZE) {
            pollOldest();
        }
        boolean offerLast = pages.offerLast(page);
        return offerLast;
    }

    /**
     * A top-Activity name equal to the older entry returns the newer one; otherwise the older one
     * is returned, and fewer than two entries give "". Example: [Home, Detail] with Home on top
     * returns Detail. Nothing is caught, so an exception from the top-Activity lookup reaches the
     * caller.
     */
    public String peek() {//返回来源页，页面不足两个时返回空串
        String fromPageName = "";//当前顶部页面名称
        String fromPage = "";//来源页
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
        return fromPage;
    }
}
