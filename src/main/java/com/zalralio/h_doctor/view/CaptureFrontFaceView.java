/*
 * Draws a full-screen overlay for front-face capture: a colored background with a circle cut out
 * by a CLEAR paint, a ring around the circle, a hint line above it and a confirm button below it.
 * Every constructor calls setupViews, which computes all positions once from the screen size.
 * onDraw then only paints with those stored values, and the button is placed relative to the same
 * circle. Tapping the button passes the button view to the optional CaptureListener.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DisplayUtils;
import net.milazo.app.R;

/**
 * 采集正脸视图
 */
public class CaptureFrontFaceView  extends FrameLayout {
    private Paint holePaint;
    private Paint borderPaint;
    private Paint textPaint;
    private int centerX, centerY;
    private int radius;
    private String hintText = "请面部正对镜头，不要超出圆框内";
    private float textOffset;
    private int textWidth;
     CaptureListener captureListener;

    public CaptureFrontFaceView(@NonNull Context context) {
        super(context);
        setupViews();
    }

    private void setupViews() {
        // Setting a background also makes this FrameLayout draw itself, so onDraw runs; a
        // ViewGroup with no background skips it by default.
        setBackgroundColor(getContext().getResources().getColor(R.color.comment_at_bg));
        centerX = DisplayUtils.getScreenWidth(getContext()) / 2;
        // Example with a 2000 px screen height and 80 dp = 240 px: (int)(982.76) = 982, and 982 -
        // 240 gives centerY = 742.
        centerY = (int) (DisplayUtils.getScreenHeight(getContext()) * 0.49137932F) - (DisplayUtils.dpToPx(80));
        // Example with a 1080 px screen width: 1080 * 280 / 750 = 403.2, so the radius is 403.
        radius = (int) (DisplayUtils.getScreenWidth(getContext()) * (280f / 750));

        holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR mode sets the covered pixels to transparent instead of painting a color, which is
        // how the hole is cut.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        holePaint.setAntiAlias(true);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(getContext().getResources().getColor(R.color.color_da1572));
        // STROKE with the default width of 0 draws a one-pixel hairline ring.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DisplayUtils.dpToPx(18));
        textPaint.setColor(getContext().getResources().getColor(R.color.text_color_normal));
        textPaint.setAntiAlias(true);

        // 计算文本绘制的偏移量
        Rect rect = new Rect();
        textPaint.getTextBounds(hintText, 0, hintText.length(), rect);
        textWidth = rect.right - rect.left;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Example: with an ascent of -40 and a descent of 10, the offset is (40 - 10) / 2 = 15;
        // onDraw subtracts it from the baseline.
        textOffset = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2f;

        TextView textView = new TextView(getContext());
        textView.setText("确定");
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getContext().getResources().getColor(R.color.white));
        textView.setBackground(getContext().getDrawable(R.drawable.radius24_bgred_shape));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(getContext(),
                R.dimen.sp_16));
        textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (captureListener!=null) {
                            captureListener.onclick(v);
                        }

                    }
                });
        // Example with a 1080 px width: btnW = 806, so leftMargin = (1080 - 806) / 2 = 137, which
        // centers the button.
        int btnW = (int) ((DisplayUtils.getScreenWidth(getContext())) * (560f / 750));
        LayoutParams layoutParams = new LayoutParams(btnW, DisplayUtils.dpToPx(48));
        // FrameLayout params with no gravity place the child at the top left, so these margins act
        // as absolute coordinates; the button's top sits 115 dp below the circle's bottom edge.
        layoutParams.topMargin = centerY + radius + DisplayUtils.dpToPx(115);
        layoutParams.leftMargin = (DisplayUtils.getScreenWidth(getContext()) - btnW) / 2;
        addView(textView, layoutParams);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制透明圆洞
        canvas.drawCircle(centerX, centerY, radius, holePaint);

        // 绘制圆圈边框
        canvas.drawCircle(centerX, centerY, radius + DisplayUtils.dpToPx(10), borderPaint);

        // 绘制文本
        canvas.drawText(hintText, (getWidth() - textWidth) / 2, centerY - radius - DisplayUtils.dpToPx(40) - textOffset, textPaint);
    }

    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public interface CaptureListener {
        void onclick(View view);

    }
    public CaptureFrontFaceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    public CaptureFrontFaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews();
    }

    public CaptureFrontFaceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupViews();
    }
}
