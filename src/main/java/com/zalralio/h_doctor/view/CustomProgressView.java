/*
 * Draws a circular score badge: a dark ring, a teal arc over it that starts at the top and grows
 * clockwise, and the text "V" plus the grade centred inside. Callers set the arc with
 * setProgressNum and the text with setGrade, and each setter calls invalidate so onDraw repaints
 * with the new value.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.DisplayUtils;
public class CustomProgressView extends View {

    Paint trackPaint = new Paint();
    Paint progressPaint = new Paint();
    Paint textPaint;
    RectF arcRect = new RectF();
    /**
     * Sweep angle of the arc in degrees, not a percentage: 90 fills a quarter of the ring and 360
     * or more fills the whole ring.
     */
    public float progressNum;
    /**
     * Only the label size is derived from this: 45dp gives text of 22.5dp; the ring itself uses
     * its own literal 45dp.
     */
    float circleRadius = DisplayUtils.dpToPx(45);

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
        invalidate();

    }

    public float getProgressNum() {
        return progressNum;
    }

    public void setProgressNum(float progressNum) {
        this.progressNum = progressNum;
        invalidate();
    }

    /**
     * All three constructors apply the same paint setup, so a change to one must be copied to the
     * other two.
     */
    public CustomProgressView(Context context) {
        super(context);
        trackPaint.setColor(Color.parseColor("#161627"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(DisplayUtils.dpToPx(10));
        trackPaint.setTextAlign(Paint.Align.CENTER);
        progressPaint.setColor(Color.parseColor("#2fa898"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(DisplayUtils.dpToPx(10));
        progressPaint.setTextAlign(Paint.Align.CENTER);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayUtils.dpToPx(24));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public CustomProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#161627"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(DisplayUtils.dpToPx(10));
        trackPaint.setTextAlign(Paint.Align.CENTER);
        progressPaint.setColor(Color.parseColor("#2fa898"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(DisplayUtils.dpToPx(10));
        progressPaint.setTextAlign(Paint.Align.CENTER);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayUtils.dpToPx(24));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public CustomProgressView(Context context, @Nullable AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
        trackPaint.setColor(Color.parseColor("#161627"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(DisplayUtils.dpToPx(10));
        trackPaint.setTextAlign(Paint.Align.CENTER);
        progressPaint.setColor(Color.parseColor("#2fa898"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(DisplayUtils.dpToPx(10));
        progressPaint.setTextAlign(Paint.Align.CENTER);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayUtils.dpToPx(24));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public String grade = "";

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;
        // The 10dp stroke is centred on the 45dp radius, so the ring spans 40dp to 50dp from the
        // centre and needs a view at least 100dp square to show in full.
        canvas.drawCircle(centerX, centerY, DisplayUtils.dpToPx(45), trackPaint);
        // textPaint is reused here as the teal stroke for the arc and restyled on every draw.
        textPaint.setColor(Color.parseColor("#2fa898"));
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(DisplayUtils.dpToPx(10));
        arcRect.set(centerX - DisplayUtils.dpToPx(45), centerY - DisplayUtils.dpToPx(45), centerX + DisplayUtils.dpToPx(45), centerY + DisplayUtils.dpToPx(45));
        // -90 degrees points straight up, so the arc begins at the top; its rect has the same
        // centre and radius as the track circle, so the arc lies exactly over it.
        canvas.drawArc(arcRect, -90, progressNum, false, textPaint);

        // progressPaint is switched to a white, bold, filled style before the label is drawn,
        // replacing the stroke settings from the constructor.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setTextSize(circleRadius / 2);
        progressPaint.setFakeBoldText(true);
        progressPaint.setAntiAlias(true);
        // With the default empty grade the label is just "V"; a null grade would print "Vnull".
        String text = "V" + grade;
        // ascent is negative and descent positive, so this centres the glyphs vertically: ascent
        // -20 and descent 5 put the baseline 7.5 px below centerY.
        float baseline = centerY - (progressPaint.ascent() + progressPaint.descent()) / 2;
        canvas.drawText(text, centerX, baseline, progressPaint);
    }
}
