package com.zalralio.h_doctor.view.calendar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * The calendar's marked days (date string yyyy-MM-dd to mark value) and its layout helpers.
 */
public class CalendarMarkStore {
    private static HashMap<String, String> markData = new HashMap<>();

    public static HashMap<String, String> loadMarkData() {
        return markData;
    }

    public static void saveMarkData(HashMap<String, String> data) {
        markData = data != null ? data : new HashMap<String, String>();
    }

    public static int dpi2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Moves child (the list under the calendar) within parent so that its top sits y pixels
     * below the parent's top, over duration milliseconds.
     */
    public static void scrollTo(ViewGroup parent, View child, int y, int duration) {
        if (parent == null || child == null) {
            return;
        }
        ObjectAnimator.ofFloat(child, "translationY", child.getTranslationY(), y - child.getTop())
                .setDuration(duration)
                .start();
    }
}
