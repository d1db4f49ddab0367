/*
 * Draws a sectioned recording's progress as a bar scaled to totalTime. The filled part is the last
 * break point plus, while in START, the time since START divided by the speed, capped at
 * totalTime. White marks stand at every break point and an amber mark at the first point. In START
 * each draw schedules the next frame, so the bar advances without outside calls; in PAUSE it
 * redraws only when a setter changes something.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * The progress bar of a recording in sections: it fills while recording (START) at the recording
 * speed, stops on PAUSE, marks the end of each recorded section (break points, in ms of video)
 * and the minimum length (first point).
 */
public class SectionProgressBar extends View {

    public enum State {
        START, PAUSE
    }

    private final Paint progressPaint = new Paint();
    private final Paint breakPaint = new Paint();
    private final Paint firstPointPaint = new Paint();
    /**
     * The points are cumulative video times, so the last one is the length recorded so far;
     * removeLastBreakPoint drops the newest section end.
     */
    private final LinkedList<Long> breakPoints = new LinkedList<>();
    private State currentState = State.PAUSE;
    private long totalTime;
    private long firstPointTime;
    private double proceedingSpeed = 1;
    /**
     * Uptime in ms at the most recent switch to START.
     */
    private long startedAt;

    public SectionProgressBar(Context context) {
        this(context, null);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#66000000"));
        progressPaint.setColor(Color.parseColor("#FF4081"));
        breakPaint.setColor(Color.WHITE);
        firstPointPaint.setColor(Color.parseColor("#FFC107"));
    }

    public void setTotalTime(Context context, long totalTime) {
        // With 0 or less, onDraw shows only the background.
        this.totalTime = totalTime;
        invalidate();
    }

    public void setFirstPointTime(long firstPointTime) {
        this.firstPointTime = firstPointTime;
        invalidate();
    }

    /**
     * Recording speed: a section recorded for t ms holds t / speed ms of video.
     */
    public void setProceedingSpeed(double proceedingSpeed) {
        // No redraw is requested; the speed applies from the next frame. For example, 4000 ms
        // recorded at speed 2 counts as 2000 ms.
        this.proceedingSpeed = proceedingSpeed;
    }

    public void setCurrentState(State state) {
        currentState = state;
        if (state == State.START) {
            // Setting START again restarts the running count from the last break point.
            startedAt = SystemClock.uptimeMillis();
        }
        invalidate();
    }

    public void addBreakPointTime(long time) {
        breakPoints.add(time);
        invalidate();
    }

    public void removeLastBreakPoint() {
        if (!breakPoints.isEmpty()) {
            breakPoints.removeLast();
        }
        invalidate();
    }

    private long recordedTime() {
        // Traced: last break 3000 ms, 2000 ms in START at speed 1 gives 5000 ms, and a totalTime
        // of 4000 would cap it at 4000.
        long time = breakPoints.isEmpty() ? 0 : breakPoints.getLast();
        if (currentState == State.START) {
            time += (long) ((SystemClock.uptimeMillis() - startedAt) / proceedingSpeed);
        }
        return Math.min(time, totalTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (totalTime <= 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Pixels per ms of video, e.g. width 600 and totalTime 15000 give 0.04, so 5000 ms fills
        // 200 px.
        float perMs = (float) width / totalTime;
        canvas.drawRect(0, 0, recordedTime() * perMs, height, progressPaint);
        // Each mark is a quarter of the bar's height wide, at least 2 px, and centred on its time.
        float mark = Math.max(2, height / 4f);
        for (long point : breakPoints) {
            float x = point * perMs;
            canvas.drawRect(x - mark / 2, 0, x + mark / 2, height, breakPaint);
        }
        // The first point is drawn only strictly inside the bar, so 0 or a value at or past
        // totalTime shows nothing.
        if (firstPointTime > 0 && firstPointTime < totalTime) {
            float x = firstPointTime * perMs;
            canvas.drawRect(x - mark / 2, 0, x + mark / 2, height, firstPointPaint);
        }
        if (currentState == State.START) {
            // This frame loop keeps the bar moving while recording and stops by itself once the
            // state leaves START.
            postInvalidateOnAnimation();
        }
    }
}
