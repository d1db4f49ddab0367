/*
 * Draws a focus ring that moves through three states: idle, focusing and showing a result. focus()
 * starts a scale-up only from idle. focusSuccess() or focusFail() swap the drawable and shrink it
 * back only while focusing, and when that shrink ends a reset is posted that clears the background
 * and returns to idle. focusCancel() cuts the cycle short from any state.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import net.milazo.app.R;

public class FocusIndicator extends View {

    /**
     * The state decides which calls take effect, so a second focus() during focusing is ignored,
     * as is a late success or failure after a cancel.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_FOCUSING = 1;
    private static final int STATE_RESULT = 2;

    private static final int FOCUS_DURATION_MS = 1000;
    private static final int RESULT_DURATION_MS = 200;

    /**
     * A result stays visible for the 200 ms shrink plus this 200 ms delay, so about 400 ms, before
     * the ring clears.
     */
    private static final int RESET_DELAY_MS = 200;

    private int state;
    private Runnable resetRunnable = new ResetRunnable();
    private Runnable scheduleResetRunnable = new ScheduleResetRunnable();

    public FocusIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void focus() {
        if (state == STATE_IDLE) {
            setBackgroundResource(R.drawable.ic_focus_focusing);
            animate().withLayer().setDuration(FOCUS_DURATION_MS).scaleX(1.5f).scaleY(1.5f);
            state = STATE_FOCUSING;
        }
    }

    /**
     * Removes any pending reset first so that a stale one cannot later wipe out a newer focus. It
     * then resets at once and snaps the scale back to 1.
     */
    public void focusCancel() {
        animate().cancel();
        removeCallbacks(resetRunnable);
        resetRunnable.run();
        setScaleX(1.0f);
        setScaleY(1.0f);

    }

    public void focusFail() {
        if (state == STATE_FOCUSING) {
            setBackgroundResource(R.drawable.ic_focus_failed);
            animate().withLayer().setDuration(RESULT_DURATION_MS)
                    .scaleX(1.0f).scaleY(1.0f)
                    .withEndAction(scheduleResetRunnable);
            state = STATE_RESULT;
        }
    }

    public void focusSuccess() {
        if (state == STATE_FOCUSING) {
            setBackgroundResource(R.drawable.ic_focus_focused);
            animate().withLayer().setDuration(RESULT_DURATION_MS)
                    .scaleX(1.0f).scaleY(1.0f)
                    .withEndAction(scheduleResetRunnable);
            state = STATE_RESULT;
        }
    }


    private class ResetRunnable implements Runnable {
        @Override
        public void run() {
            setBackgroundDrawable(null);
            state = STATE_IDLE;
        }
    }

    private class ScheduleResetRunnable implements Runnable {
        @Override
        public void run() {
            postDelayed(resetRunnable, RESET_DELAY_MS);
        }
    }

}
