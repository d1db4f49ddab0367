/*
 * Plays a video through Jzvd with the splash_video_view layout and passes what the player does to
 * three optional listeners. Progress callbacks pass on the player state with position and
 * duration. The preparing, playing, pause and completion hooks each let Jzvd run first and then
 * report its state, while an error reports -1. dispatchTouchEvent consumes every touch, and a
 * finger lift counts as a click.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.jzvd.Jzvd;

import net.milazo.app.R;

/**
 * The splash screen's video advertisement: only the picture, no controls. It reports playing
 * progress, each change of the player state (Jzvd's STATE_* values; a video that cannot be played
 * reports -1) and taps on the video.
 */
public class SplashVideoView extends Jzvd {
    private OnVideoProgressListener onProgressListener;
    private OnStateChangedListener onStateChangedListener;
    private OnVideoClickListener onVideoClickListener;

    public SplashVideoView(Context context) {
        super(context);
    }

    public SplashVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_video_view;
    }

    public void setOnProgressListener(OnVideoProgressListener listener) {
        this.onProgressListener = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    /**
     * This overloads setOnClickListener with a different parameter type. A View.OnClickListener
     * set the usual way never fires, because dispatchTouchEvent passes no touches on.
     */
    public void setOnClickListener(OnVideoClickListener listener) {
        this.onVideoClickListener = listener;
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        // Jzvd handles the progress first; the listener is told afterwards.
        super.onProgress(progress, position, duration);
        if (onProgressListener != null) {
            // The listener gets the Jzvd state field, not the progress percentage.
            onProgressListener.onProgress(state, position, duration);
        }
    }

    private void stateChanged(int newState) {
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(newState);
        }
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // Read after the super call, so the listener sees the state that call set.
        stateChanged(state);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        stateChanged(state);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        stateChanged(state);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        stateChanged(state);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        // -1 is sent instead of the state so listeners can tell a failure apart from the STATE_*
        // values.
        stateChanged(-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any ACTION_UP counts as a tap, however long the press or wherever the finger moved. Down
        // and move events are swallowed without a report.
        if (ev.getAction() == MotionEvent.ACTION_UP && onVideoClickListener != null) {
            onVideoClickListener.onClick();
        }
        // the advertisement has no controls: every touch ends here
        return true;
    }

    public interface OnVideoProgressListener {
        void onProgress(int state, long position, long duration);
    }

    public interface OnStateChangedListener {
        void onStateChanged(int state);
    }

    public interface OnVideoClickListener {
        void onClick();
    }
}
