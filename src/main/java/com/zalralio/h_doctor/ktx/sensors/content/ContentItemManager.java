/*
 * Keeps one shared ContentItem in a lazy holder singleton and measures its view time from the
 * moment updateViewTime stores startTime. Until updateViewTime runs, startTime is 0, so elapsed
 * seconds count from the epoch and isValidTime returns false.
 */
package com.zalralio.h_doctor.ktx.sensors.content;

/**
 * 内容维度
 */
public class ContentItemManager {

    public static ContentItemManager getInstance() {
        return ContentItemManagerHolder.instance;
    }

    private static class ContentItemManagerHolder {
        static final ContentItemManager instance = new ContentItemManager();
    }

    private ContentItem contentItem = new ContentItem();
    private long startTime = 0;

    public ContentItem getContentItem() {
        // Elapsed milliseconds are divided by 1000 as a float and rounded, e.g. 2,500 ms gives 3
        // seconds; each call overwrites the item's view time.
        contentItem.setViewTime(Math.round((float) (System.currentTimeMillis() - startTime) / 1000));
        return contentItem;
    }

    public boolean isValidTime() {
        long viewTime = Math.round((float) (System.currentTimeMillis() - startTime) / 1000);
        // 4 * 60 * 60 = 14,400 seconds; exactly four hours still counts as valid.
        if (viewTime <= 4 * 60 * 60) {// <=4小时
            return true;
        }
        return false;
    }

    public void setContentItem(ContentItem item) {
        contentItem = item;
        // The page source is taken from the item's own position type.
        contentItem.setPageSource(item.getPositionType());
    }

    public void updateViewTime() {
        startTime = System.currentTimeMillis();
    }

    public void setContentItem(ContentItem item, String page_source) {
        contentItem = item;
        contentItem.setPageSource(page_source);
    }

    public void setContentItem(String page_source) {
        // Only this overload creates an item when none is held; the others replace it with the
        // caller's item.
        if (contentItem == null) {
            contentItem = new ContentItem();
        }
        contentItem.setPageSource(page_source);
    }
}
