package com.zalralio.h_doctor.view;

import java.util.List;

/**
 * The live-programme card at the top of a channel list: one tab for the programmes now living and
 * one for those announced, each with the texts its marquee rotates and, at the same positions,
 * the items they stand for.
 */
public class ProgramCard {

    public enum Type {
        LIVING, PREVIEW
    }

    private final List<Tab> tabs;

    public ProgramCard(List<Tab> tabs) {
        this.tabs = tabs;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public static class Tab {
        private final Type type;
        private final List<CharSequence> notices;
        private final List data;

        public Tab(Type type, List<CharSequence> notices, List data) {
            this.type = type;
            this.notices = notices;
            this.data = data;
        }

        public Type getType() {
            return type;
        }

        public List<CharSequence> getNotices() {
            return notices;
        }

        public List getData() {
            return data;
        }
    }
}
