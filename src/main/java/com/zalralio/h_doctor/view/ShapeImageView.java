/*
 * ImageView that paints its drawable through a bitmap shader as either a circle or a rounded
 * rectangle, instead of using the normal image drawing. In circle mode onMeasure squares the view
 * and sets size and radius; onSizeChanged builds the rectangle used in rounded mode. Each onDraw
 * rebuilds the shader, scaling the bitmap to the view, and then draws the shape. Type and corner
 * radius survive state save and restore inside a Bundle that wraps the parent's state.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.zalralio.h_doctor.AppResources;

public class ShapeImageView extends ImageView {
    /**
     * setType turns unknown values into TYPE_CIRCLE, but the value read from attributes is used as
     * it is.
     */
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND_RECT = 1;

    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    private BitmapShader shader;
    /**
     * Side length from onMeasure in circle mode; updateShader scales the bitmap to it.
     */
    private int size;
    //圆角矩形
    private RectF rect;
    //正圆，辅助用
    private int radius;
    //图形类型
    private int type;
    //圆角弧度
    private int borderRadius;

    private static final int DEFAULT_BORDER_RADIUS_DP = 10;
    private static final String STATE_INSTANCE = "state_instance";

    private static final String STATE_TYPE = "state_type";

    private static final String STATE_BORDER_RADIUS = "state_border_radius";

    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.ShapeImageView);
        // Attribute 0 is the corner radius in px, defaulting to 10dp converted to px; attribute 1
        // is the type, defaulting to circle.
        borderRadius = typedArray.getDimensionPixelSize(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_BORDER_RADIUS_DP, this.getResources().getDisplayMetrics()));
        type = typedArray.getInt(1, TYPE_CIRCLE);
        typedArray.recycle();
    }
    //将Drawable转换成Bitmap
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is used directly. Other drawables are drawn into a new
        // bitmap at their intrinsic size, and one with no positive intrinsic size gives null, so
        // updateShader leaves the paint unchanged.
        if(drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable)drawable;
            bitmap = bd.getBitmap();
            return bitmap;
        } else {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            if(w > 0 && h > 0) {
                //创建一个与Drawable一样大小的bitmap
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                //使用这个画布
                Canvas canvas = new Canvas(bitmap);
                //只需要让Drawable画在Bitmap上即可
                drawable.setBounds(0, 0, w, h);
                drawable.draw(canvas);
                return bitmap;
            } else {
                return null;
            }
        }
    }

    private void updateShader() {
        Drawable drawable = this.getDrawable();
        //没设置图时不处理
        if(drawable == null) {
            return;
        }
        Bitmap bitmap = this.toBitmap(drawable);
        if(bitmap == null) {
            return;
        }
        // CLAMP repeats edge pixels past the bitmap. In circle mode the shorter side is scaled to
        // size; for example a 400x300 bitmap with size 150 scales by 0.5 to 200x150, and the
        // circle cuts off the extra width.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        //按图形类型计算缩放
        if(type == TYPE_CIRCLE) {
            //获取最适合的边的长度
            int bitmapSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            //缩放比例
            float scaleFactor = size * 1.0F / bitmapSize;
            //缩放
            matrix.setScale(scaleFactor, scaleFactor);
        } else if(type == TYPE_ROUND_RECT) {
            // Rounded mode scales each axis on its own to fill the view exactly, stretching the
            // image; for example a 200x100 bitmap in a 400x400 view scales by 2 and 4.
            float scalex = 1.0F, scaley = 1.0F;
            if(bitmap.getWidth() != this.getWidth()) {
                scalex = this.getWidth() * 1.0F / bitmap.getWidth();
            }
            if(bitmap.getHeight() != this.getHeight()) {
                scaley = this.getHeight() * 1.0F / bitmap.getHeight();
            }
            matrix.setScale(scalex, scaley);
        }

        //设置变换矩阵
        shader.setLocalMatrix(matrix);
        //设置图像渲染
        paint.setShader(this.shader);
    }

    //dp转换为屏幕的像素值
    public int dp2px(int dpVal) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dpVal, this.getResources().getDisplayMetrics());
    }

    //用drawable填充
    protected void onDraw(Canvas canvas) {
        // With no drawable nothing is drawn at all, since the parent's onDraw is never called.
        if(this.getDrawable() == null) {
            return;
        }
        // The shader and matrix are rebuilt on every draw, which also redraws non-bitmap drawables
        // into a fresh bitmap each time.
        this.updateShader();
        if(type == TYPE_ROUND_RECT) {
            canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
        } else {
            // The circle's centre is (radius, radius), so it fills the square set in onMeasure
            // from its top-left corner.
            canvas.drawCircle(radius, radius, radius, this.paint);
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only circle mode forces a square: a 300x200 measure becomes 200x200 with radius 100.
        // Rounded mode keeps the parent's measured size.
        if(type == TYPE_CIRCLE) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            size = Math.min(measuredWidth, measuredHeight);
            radius = size / 2;
            setMeasuredDimension(size, size);
        }
    }

    protected void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle)state;
            // The literal keys equal the STATE_ constants used on save, and the parent gets back
            // its own nested state.
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            type = bundle.getInt("state_type");
            borderRadius = bundle.getInt("state_border_radius");
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    //杀进程再回来需要保持原有状态
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putInt("state_type", type);
        bundle.putInt("state_border_radius", borderRadius);
        return bundle;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect = new RectF(0.0F, 0.0F, (float)w, (float)h);

    }

    public void setBorderRadius(int borderRadius) {
        // Takes dp and stores px, unlike the attribute, which is already px; for example 10 at a
        // density of 2 stores 20.
        int pxVal = this.dp2px(borderRadius);
        if(this.borderRadius != pxVal) {
            this.borderRadius = pxVal;
            this.invalidate();
        }
    }

    /**
     * Changing type calls requestLayout because circle mode changes the measured size; an unknown
     * value becomes TYPE_CIRCLE but still triggers a layout.
     */
    public void setType(int type) {
        if(this.type != type) {
            this.type = type;
            if(type != TYPE_ROUND_RECT && type != TYPE_CIRCLE) {
                this.type = TYPE_CIRCLE;
            }
            this.requestLayout();
        }

    }
}
