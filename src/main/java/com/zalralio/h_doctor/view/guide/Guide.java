package com.zalralio.h_doctor.view.guide;

import android.app.Activity;

/**
 * A guide layer that GuideBuilder makes: shown over an activity, pointing out one view, until
 * dismissed.
 */
public interface Guide {
    void show(Activity activity);

    void dismiss();

    /**
     * true: the target is located within the window; false: on the screen.
     */
    void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow);
}
