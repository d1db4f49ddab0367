package com.zalralio.h_doctor;

import net.milazo.app.R;

/**
 * The attribute sets (res/values/attrs.xml) that the app's own views read with
 * obtainStyledAttributes, by index.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class StyleableAttrs {
        /** 0 border radius, 1 type (circle or round rectangle). */
        public static final int[] ShapeImageView = R.styleable.ShapeImageView;
        /** 0 text alpha while animating, 1 animation duration, 2 open icon, 3 close icon, 4 collapsed lines. */
        public static final int[] ExpandableTextView = R.styleable.ExpandableTextView;
        /** 0 bottom-left, 1 top-left, 2 all corners, 3 bottom-right, 4 top-right radius. */
        public static final int[] RoundCornerImageview = R.styleable.RoundCornerImageview;
        /** 0 name colour, 1 placeholder colour. */
        public static final int[] PraiseListView = R.styleable.PraiseListView;

        private StyleableAttrs() {
        }
    }
}
