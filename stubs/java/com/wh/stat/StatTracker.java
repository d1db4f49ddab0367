/*
 * Stand-in for the exposure statistics SDK's tracker (com.wh.stat), which no registry serves: the
 * SDK's lifecycle listener binds it to the resumed activity and cancels it on pause; this stand-in
 * tracks nothing.
 */
package com.wh.stat;

import android.app.Activity;

public class StatTracker {

    private static final StatTracker INSTANCE = new StatTracker();

    public static StatTracker getInstance() {
        return INSTANCE;
    }

    public void bind(Activity activity) {
    }

    public void cancel() {
    }
}
