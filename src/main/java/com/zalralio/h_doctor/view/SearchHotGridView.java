/*
 * GridView that measures to its full content height and, after its children draw, adds short
 * vertical divider lines between cells. Each line spans roughly the middle third of a child's
 * height, with its top moved down 2dp.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import app.util.DisplayUtils;
import net.milazo.app.R;

/**
 *
 * 分割线不规则的GridView
 */
public class SearchHotGridView extends GridView {
    /**
     * Stroke paint, 1dp wide, coloured from a resource; created in every constructor.
     */
    private Paint dividerPaint;

    public SearchHotGridView(Context context) {
        this(context, null);
        initPaint();
    }

    public SearchHotGridView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initPaint();
    }

    public SearchHotGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        dividerPaint = new Paint();
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setColor(getContext().getResources().getColor(R.color.grid_divider_bg));
        dividerPaint.setStrokeWidth(DisplayUtils.dpToPx(1));
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 没有子项时无需绘制分割线
        if (getChildCount() == 0) {
            return;
        }

        // Column count comes from integer division of widths; for example a 1080px grid with 360px
        // children gives 3.
        int columns = getWidth() / getChildAt(0).getWidth();
        int childCount = getChildCount();
        // With two columns, the line goes on the left edge of each child that ends a row, which is
        // the line between the pair. Otherwise it goes on the right edge of every child except the
        // last in its row.
        if(getNumColumns()==2){
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if ((i + 1) % columns==0 ) {
                    canvas.drawLine(child.getLeft(), child.getTop() + child.getHeight() / 3 + DisplayUtils.dpToPx(2),
                            child.getLeft(), child.getBottom() - child.getHeight() / 3, dividerPaint);
                }

            }
        }else{
            for (int index = 0; index < childCount; index++) {
                View child = getChildAt(index);
                if ((index + 1) % columns != 0) {
                    canvas.drawLine(child.getRight(), child.getTop() + child.getHeight() / 3 + DisplayUtils.dpToPx(2),
                            child.getRight(), child.getBottom() - child.getHeight() / 3, dividerPaint);
                }
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large size makes GridView measure all of its rows; shifting by 2
        // keeps the value inside MeasureSpec's size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


}
