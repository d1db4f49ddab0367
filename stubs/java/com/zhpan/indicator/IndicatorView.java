/*
 * Replacement for zhpan's IndicatorView (io.github.zhpanvip:viewpagerindicator, not served): a row
 * of page marks for a ViewPager2, the current page's mark in the checked colour; with slide mode 2
 * (smooth) the checked mark follows the scroll. Styles: 0 circle, 2 dash, 4 round rect. Own code
 * written from the callers.
 */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {

    private static final int STYLE_CIRCLE = 0;
    private static final int STYLE_ROUND_RECT = 4;
    private static final int MODE_SMOOTH = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF666666;
    private float sliderWidth;
    private float sliderHeight;
    private float sliderGap;
    private int slideMode;
    private int style;
    private int pageCount;
    private int currentPosition;
    private float offset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        sliderWidth = 8 * density;
        sliderHeight = 8 * density;
        sliderGap = 8 * density;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(float width) {
        sliderWidth = width;
        requestLayout();
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
        requestLayout();
    }

    public void setSliderGap(float gap) {
        sliderGap = gap;
        requestLayout();
    }

    public void setSlideMode(int mode) {
        slideMode = mode;
    }

    public void setIndicatorStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setupWithViewPager(final ViewPager2 pager) {
        final RecyclerView.Adapter<?> adapter = pager.getAdapter();
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    pageCount = adapter.getItemCount();
                    requestLayout();
                    invalidate();
                }
            });
        }
        currentPosition = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only smooth mode follows the scroll here; every other mode, including the
                // library's worm, scale and colour modes, jumps to the new page on selection and
                // draws like normal mode.
                if (slideMode == MODE_SMOOTH) {
                    currentPosition = position;
                    offset = positionOffset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (slideMode != MODE_SMOOTH) {
                    currentPosition = position;
                    offset = 0;
                    invalidate();
                }
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (pageCount * sliderWidth + Math.max(pageCount - 1, 0) * sliderGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) sliderHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 1) {
            return;
        }
        float top = (getHeight() - sliderHeight) / 2f;
        float step = sliderWidth + sliderGap;
        paint.setColor(normalColor);
        for (int i = 0; i < pageCount; i++) {
            drawMark(canvas, getPaddingLeft() + i * step, top);
        }
        paint.setColor(checkedColor);
        drawMark(canvas, getPaddingLeft() + (currentPosition + offset) * step, top);
    }

    private void drawMark(Canvas canvas, float left, float top) {
        rect.set(left, top, left + sliderWidth, top + sliderHeight);
        if (style == STYLE_CIRCLE) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(sliderWidth, sliderHeight) / 2f, paint);
        } else {
            float radius = style == STYLE_ROUND_RECT ? sliderHeight / 2f : 0f;
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }
}
