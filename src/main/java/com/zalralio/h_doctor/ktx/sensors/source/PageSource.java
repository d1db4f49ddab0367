/*
 * Singleton registry of analytics page sources kept in two HashMaps: plain source strings under a
 * caller-chosen key, and source/entranceSource pairs under the target page's page-view event name.
 * A later put under the same key replaces the earlier value, and getters return null for unknown
 * keys. Only pageSources has a remove, so pageViewSources entries stay until overwritten.
 */
package com.zalralio.h_doctor.ktx.sensors.source;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 神策页面来源跟踪
 */
public class PageSource {

    public static PageSource getInstance() {
        return PageSourceHolder.instance;
    }

    private final Map<String, String> pageSources = new HashMap<>();
    private final Map<String, PageViewPageSource> pageViewSources = new HashMap<>();

    private static class PageSourceHolder {
        static final PageSource instance = new PageSource();
    }

    public String getPageSource(String key) {
        return pageSources.get(key);
    }

    public PageViewPageSource getPageViewSource(String key) {
        return pageViewSources.get(key);
    }

    public void remove(String key) {
        pageSources.remove(key);
    }

    public void setPageSource(String from, String source) {
        pageSources.put(from, source);
    }

    public void setPageViewSource(String targetPagePageViewEventName, String source, String entranceSource) {
        pageViewSources.put(targetPagePageViewEventName, new PageViewPageSource(source, entranceSource));
    }

    /**
     * Serializable pair of source strings; the no-arg constructor leaves both fields null.
     */
    public static class PageViewPageSource implements Serializable {
        public String source;
        public String entranceSource;

        public PageViewPageSource() {

        }

        public PageViewPageSource(String source, String entranceSource) {
            this.source = source;
            this.entranceSource = entranceSource;
        }
    }

}
