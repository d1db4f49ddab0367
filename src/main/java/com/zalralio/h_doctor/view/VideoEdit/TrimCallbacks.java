package com.zalralio.h_doctor.view.VideoEdit;

/**
 * Callbacks of VideoTrimmerView.
 */
public interface TrimCallbacks {

    /** The user confirmed the chosen part of the video, from startTime to endTime (ms). */
    interface TrimStartListener {
        void onTrimStarted(long startTime, long endTime);
    }
}
