/*
 * Image view that clips its drawing to a rectangle whose four corners can each have their own
 * radius, read from styled attributes. Any corner whose own attribute is missing or zero falls
 * back to the shared corner radius. onLayout caches the view size, and onDraw builds the clip path
 * from it before letting the image draw. The clip is skipped when the corners would not fit the
 * view.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalralio.h_doctor.AppResources;

public class RoundCornerImageview extends AppCompatImageView{

    private int viewWidth;
    private int viewHeight;
    private int defaultRadius = 0;
    private int cornerRadius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;

    public RoundCornerImageview(Context context) {
        super(context);
        this.initAttributes(context, (AttributeSet)null);
    }

    public RoundCornerImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initAttributes(context, attrs);
    }

    public RoundCornerImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Attribute indices map as assigned below: 2 is the shared radius, 1 top-left, 0
        // bottom-left, 4 top-right, 3 bottom-right; each px dimension is truncated to int.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.RoundCornerImageview);
        this.cornerRadius = (int)typedArray.getDimension(2, (float)this.defaultRadius);
        this.topLeftRadius = (int)typedArray.getDimension(1, (float)this.defaultRadius);
        this.bottomLeftRadius = (int)typedArray.getDimension(0, (float)this.defaultRadius);
        this.topRightRadius = (int)typedArray.getDimension(4, (float)this.defaultRadius);
        this.bottomRightRadius = (int)typedArray.getDimension(3, (float)this.defaultRadius);
        // A corner equal to defaultRadius (0) counts as unset, so even an explicit 0 is replaced;
        // for example cornerRadius 16 with topLeft 0 gives topLeft 16.
        if (this.defaultRadius == this.topLeftRadius) {
            this.topLeftRadius = this.cornerRadius;
        }

        if (this.defaultRadius == this.topRightRadius) {
            this.topRightRadius = this.cornerRadius;
        }

        if (this.defaultRadius == this.bottomRightRadius) {
            this.bottomRightRadius = this.cornerRadius;
        }

        if (this.defaultRadius == this.bottomLeftRadius) {
            this.bottomLeftRadius = this.cornerRadius;
        }

        typedArray.recycle();
    }
    protected void onDraw(Canvas canvas) {
        // The widest left corner plus the widest right corner must fit across, and likewise top
        // and bottom; for example tl 20, bl 10, tr 5, br 30 give a horizontal need of 20 + 30 =
        // 50.
        int horizontalRadius = Math.max(this.topLeftRadius, this.bottomLeftRadius) + Math.max(this.topRightRadius, this.bottomRightRadius);
        int verticalRadius = Math.max(this.topLeftRadius, this.topRightRadius) + Math.max(this.bottomLeftRadius, this.bottomRightRadius);
        // Width may equal the sum but height must exceed it; otherwise the image draws unclipped.
        // Before the first layout both sizes are 0, so the clip is skipped then.
        if (this.viewWidth >= horizontalRadius && this.viewHeight > verticalRadius) {
            Path clipPath = new Path();
            // The path runs clockwise from the top edge, and each corner is a quadratic curve
            // whose control point is the real corner, which approximates a quarter arc rather than
            // drawing an exact one.
            clipPath.moveTo((float)this.topLeftRadius, 0.0F);
            clipPath.lineTo((float)(this.viewWidth - this.topRightRadius), 0.0F);
            clipPath.quadTo((float)this.viewWidth, 0.0F, (float)this.viewWidth, (float)this.topRightRadius);
            clipPath.lineTo((float)this.viewWidth, (float)(this.viewHeight - this.bottomRightRadius));
            clipPath.quadTo((float)this.viewWidth, (float)this.viewHeight, (float)(this.viewWidth - this.bottomRightRadius), (float)this.viewHeight);
            clipPath.lineTo((float)this.bottomLeftRadius, (float)this.viewHeight);
            clipPath.quadTo(0.0F, (float)this.viewHeight, 0.0F, (float)(this.viewHeight - this.bottomLeftRadius));
            clipPath.lineTo(0.0F, (float)this.topLeftRadius);
            clipPath.quadTo(0.0F, 0.0F, (float)this.topLeftRadius, 0.0F);
            canvas.clipPath(clipPath);
        }

        // The parent draws after the clip is applied, so the image lands inside the rounded shape.
        super.onDraw(canvas);
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = this.getWidth();
        this.viewHeight = this.getHeight();
    }
}
