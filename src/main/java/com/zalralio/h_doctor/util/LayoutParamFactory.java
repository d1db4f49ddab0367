/*
 * Builds lists of RelativeLayout params for fixed tile layouts: a floating two-column set, a 2x2
 * grid and a 3x3 grid. Each method returns its params in a fixed order, so callers match views to
 * tiles by list index. The grid tiles are sized from the given parent width and height, minus 10
 * dp outer dividers and a 50 dp tool strip along the bottom.
 */
package com.zalralio.h_doctor.util;

import app.util.DisplayUtils;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;

import static android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM;
import static android.widget.RelativeLayout.ALIGN_PARENT_LEFT;
import static android.widget.RelativeLayout.ALIGN_PARENT_RIGHT;
import static android.widget.RelativeLayout.ALIGN_PARENT_TOP;
import static android.widget.RelativeLayout.CENTER_HORIZONTAL;

/**
 * Builds RelativeLayout params for fixed tile layouts. All sizes are dp values converted to pixels
 * with DisplayUtils.dip2px, so the results depend on screen density.
 */
public class LayoutParamFactory {
    /**
     * 浮动单列
     */
    public static ArrayList<LayoutParams> initFloatParamList(Context context, int floatWidth, int floatHeight) {
        // Index 0 is a full-size container. Indices 1 to 3 are the right column and 4 to 6 the
        // left column, each listed top to bottom.
        ArrayList<LayoutParams> list = new ArrayList<>();
        LayoutParams containerLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        list.add(containerLp);
        // At density 2 these give a divider of 20, a side margin of 40, a first top of 180, and
        // tiles 202 wide by 280 tall in px.
        int dividerHight = DisplayUtils.dip2px(context, 10);
        int rightMargin = DisplayUtils.dip2px(context, 20);
        int topMargin = DisplayUtils.dip2px(context, 90);
        int width = DisplayUtils.dip2px(context, 101);
        int height = DisplayUtils.dip2px(context, 140);

        for (int i = 0; i < 3; i++) {
            LayoutParams lp = new LayoutParams(width, height);
            // No alignment rules are added, so margins alone place each tile from the parent's
            // top-left. With floatWidth 1080 at density 2 the left margin is 1080 - 40 - 202 =
            // 838, leaving the right edge 20 dp in.
            lp.leftMargin = floatWidth - rightMargin - width;
            // Each row steps by one tile height plus a 10 dp gap. At density 2 the tops are 180,
            // 480 and 780 px.
            lp.topMargin = topMargin + i * (dividerHight + height);
            list.add(lp);
        }

        for (int i = 0; i < 3; i++) {
            LayoutParams lp = new LayoutParams(width, height);
            lp.leftMargin = rightMargin;
            lp.topMargin = topMargin + i * (dividerHight + height);
            list.add(lp);
        }

        return list;
    }

    /**
     * 四宫格
     */
    public static ArrayList<LayoutParams> initGrid4Param(Context context, int w, int h) {
        int dividerHight = DisplayUtils.dip2px(context, 10);
        int toolHeight = DisplayUtils.dip2px(context, 50);
        ArrayList<LayoutParams> list = new ArrayList<>();
        // Dividers sit only at the outer edges, so neighbouring tiles touch. At density 2 with w
        // 1080 and h 1920: width is (1080 - 40) / 2 = 520 and height is (1920 - 40 - 100) / 2 =
        // 890. The top row then spans 20 to 910 px and the bottom row 910 to 1800.
        int width = (w - 2 * dividerHight) / 2;
        int height = (h - 2 * dividerHight - toolHeight) / 2;

        LayoutParams lp1 = new LayoutParams(width, height);
        lp1.addRule(ALIGN_PARENT_LEFT);
        lp1.addRule(ALIGN_PARENT_TOP);
        lp1.topMargin = dividerHight;
        lp1.leftMargin = dividerHight;

        LayoutParams lp2 = new LayoutParams(width, height);
        lp2.addRule(ALIGN_PARENT_RIGHT);
        lp2.addRule(ALIGN_PARENT_TOP);
        lp2.topMargin = dividerHight;
        lp2.rightMargin = dividerHight;

        LayoutParams lp3 = new LayoutParams(width, height);
        lp3.addRule(ALIGN_PARENT_LEFT);
        lp3.addRule(ALIGN_PARENT_BOTTOM);
        lp3.bottomMargin = toolHeight + dividerHight;
        lp3.leftMargin = dividerHight;

        LayoutParams lp4 = new LayoutParams(width, height);
        lp4.addRule(ALIGN_PARENT_RIGHT);
        lp4.addRule(ALIGN_PARENT_BOTTOM);
        lp4.bottomMargin = toolHeight + dividerHight;
        lp4.rightMargin = dividerHight;

        // List order is top-left, top-right, bottom-left, bottom-right.
        list.add(lp1);
        list.add(lp2);
        list.add(lp3);
        list.add(lp4);

        return list;
    }

    /**
     * 九宫格
     */
    public static ArrayList<LayoutParams> initGrid9Param(Context context, int w, int h) {
        int dividerHight = DisplayUtils.dip2px(context, 10);
        int toolHeight = DisplayUtils.dip2px(context, 50);
        ArrayList<LayoutParams> list = new ArrayList<>();
        // At density 2 with w 1080 and h 1920, width is 346 and height is 593. The columns start
        // at 20, 367 and 714 px.
        int width = (w - 2 * dividerHight) / 3;
        int height = (h - 2 * dividerHight - toolHeight) / 3;

        LayoutParams lp1 = new LayoutParams(width, height);
        lp1.addRule(ALIGN_PARENT_LEFT);
        lp1.addRule(ALIGN_PARENT_TOP);
        lp1.topMargin = dividerHight;
        lp1.leftMargin = dividerHight;

        LayoutParams lp2 = new LayoutParams(width, height);
        lp2.addRule(CENTER_HORIZONTAL);
        lp2.addRule(ALIGN_PARENT_TOP);
        lp2.topMargin = dividerHight;

        LayoutParams lp3 = new LayoutParams(width, height);
        lp3.addRule(ALIGN_PARENT_RIGHT);
        lp3.addRule(ALIGN_PARENT_TOP);
        lp3.topMargin = dividerHight;
        lp3.rightMargin = dividerHight;

        LayoutParams lp4 = new LayoutParams(width, height);
        lp4.addRule(ALIGN_PARENT_TOP);
        lp4.addRule(ALIGN_PARENT_LEFT);
        lp4.leftMargin = dividerHight;
        // The middle row is placed by top margin just under the top row, starting at 20 + 593 =
        // 613 px in the example.
        lp4.topMargin = dividerHight + height;

        LayoutParams lp5 = new LayoutParams(width, height);
        lp5.addRule(CENTER_HORIZONTAL);
        // With no vertical rule, RelativeLayout keeps this tile at the parent's top, so the margin
        // alone sets its row.
        lp5.topMargin = dividerHight + height;

        LayoutParams lp6 = new LayoutParams(width, height);
        lp6.addRule(ALIGN_PARENT_TOP);
        lp6.addRule(ALIGN_PARENT_RIGHT);
        lp6.topMargin = dividerHight + height;
        lp6.rightMargin = dividerHight;

        LayoutParams lp7 = new LayoutParams(width, height);
        lp7.addRule(ALIGN_PARENT_LEFT);
        lp7.addRule(ALIGN_PARENT_BOTTOM);
        // The bottom row is pinned above the tool strip, spanning 1207 to 1800 px in the example.
        // The pixel lost to integer division sits between it and the middle row, which ends at
        // 1206.
        lp7.bottomMargin = toolHeight + dividerHight;
        lp7.leftMargin = dividerHight;

        LayoutParams lp8 = new LayoutParams(width, height);
        lp8.addRule(CENTER_HORIZONTAL);
        lp8.addRule(ALIGN_PARENT_BOTTOM);
        lp8.bottomMargin = toolHeight + dividerHight;

        LayoutParams lp9 = new LayoutParams(width, height);
        lp9.addRule(ALIGN_PARENT_RIGHT);
        lp9.addRule(ALIGN_PARENT_BOTTOM);
        lp9.bottomMargin = toolHeight + dividerHight;
        lp9.rightMargin = dividerHight;

        // Order is row by row, each row left to right.
        list.add(lp1);
        list.add(lp2);
        list.add(lp3);
        list.add(lp4);
        list.add(lp5);
        list.add(lp6);
        list.add(lp7);
        list.add(lp8);
        list.add(lp9);

        return list;
    }
}
