/*
 * Draws a filled shape pinned to the right edge of the view, with a left side that curves toward x
 * = 0 and a four-character hint stacked vertically inside it. onLayout records the first laid-out
 * width and half height. changeHalfHeight shrinks the half height from a drag distance and swaps
 * the hint. onDraw rebuilds the path and text positions from that shared state on every pass.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalralio.h_doctor.constant.AppConstants;
import app.util.DisplayUtils;
import net.milazo.app.R;

public class DragShapeView extends View {

    /**
     * Set once in onLayout, so viewWidth and halfHeight keep the first measured size. Later
     * layouts therefore do not overwrite a half height already changed by changeHalfHeight.
     */
    private boolean laidOut;
    private int viewWidth;
    private int halfHeight;

    /**
     * 背景画笔
     */
    private Paint bgPaint;

    /**
     * path对象
     */
    private Path path;

    /**
     * 文字画笔
     */
    private Paint textPaint;

    private String displayText;

    private String hintText;

    /**
     * 需要画的文字的坐标数组
     */
    private float[] textPositions;
    private int textSize = DisplayUtils.dpToPx(14);

    /**
     * Shrinks the shape vertically by delt/20 of the half height, then requests a redraw. For
     * example, a 200px-high view with delt 5 gives 100 * (1 - 0.25) = 75. The hint switches to the
     * release text once delt exceeds AppConstants.ITEM_TYPE_B.
     */
    public void changeHalfHeight (int delt) {
        halfHeight = (int)((getHeight() / 2) * (1 - delt / 20.0f));
        new StringBuilder().append("原来的Height:").append(getHeight() / 2)
                .append("  ,现在的height:").append(halfHeight).append("  ,delt:").append(delt);

        if (delt > AppConstants.ITEM_TYPE_B) {
            hintText = "松开查看";
        } else {
            hintText = "查看更多";

        }

        invalidate();
    }

    /**
     * 绘制自定义View
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shape spans viewWidth back from the right edge, and halfHeight above and below the
        // vertical centre.
        int left = getWidth() - viewWidth;
        int top = getHeight() / 2 - halfHeight;
        int right = getWidth();
        int bottom = getHeight() / 2 + halfHeight;
        //根据path画view
        path.reset();
        path.moveTo(left, top);
        // The control point at (0, centre) pulls the left edge into a curve that reaches toward
        // the view's left border.
        path.quadTo(0, getHeight() / 2, left, bottom);
        path.lineTo(right, bottom);
        path.lineTo(right, top);
        path.close();
        canvas.drawPath(path, bgPaint);

        // The hint chosen in changeHalfHeight is copied here, so the text only changes on the
        // redraw that changeHalfHeight requests.
        displayText = hintText;
        //开始绘制文字的X轴坐标
        int startX = (int)((getWidth()) - textSize * 1.4);

        // drawPosText takes one x,y pair per character, so the eight entries place four
        // characters, matching the length of both hint strings.
        textPositions = new float[8];
        textPositions[0] = startX;
        // Glyphs sit in one column, 1.2 text sizes apart, at -1.4, -0.2, +1.0 and +2.2 text sizes
        // from the vertical centre, which roughly centres the column.
        textPositions[1] = (float) (getHeight() / 2f - textSize * 1.4);
        textPositions[2] = startX;
        textPositions[3] = (float) (getHeight() / 2f- textSize * 0.2);
        textPositions[4] = startX;
        textPositions[5] = getHeight() / 2f + textSize * 1f;
        textPositions[6] = startX;
        textPositions[7] = (float) (getHeight() / 2f + textSize * 2.2);
        canvas.drawPosText(displayText, textPositions, textPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            viewWidth = getWidth();
            halfHeight = getHeight() / 2;
            laidOut = true;
        }
    }

    public DragShapeView(Context context) {
        super(context);
        initPaints(context);
    }

    public DragShapeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public DragShapeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    /**
     * init Paint
     */
    private void initPaints(Context context) {
        displayText = "查看更多";
        hintText = "查看更多";

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bgPaint.setColor(context.getResources().getColor(R.color.wide_divider_bg));
        //抗锯齿
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(2);

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(context.getResources().getColor(R.color.text_color_gray));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(2);

        path = new Path();
    }

}
