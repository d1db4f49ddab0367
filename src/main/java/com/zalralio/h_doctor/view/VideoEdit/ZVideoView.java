/*
 * A VideoView with nothing beyond its three constructors, which lets the trimmer layout inflate it
 * by class name and the trimmer cast to it.
 */
package com.zalralio.h_doctor.view.VideoEdit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video player inside VideoTrimmerView (video_trimmer_view's video_loader).
 */
public class ZVideoView extends VideoView {

    public ZVideoView(Context context) {
        super(context);
    }

    public ZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
