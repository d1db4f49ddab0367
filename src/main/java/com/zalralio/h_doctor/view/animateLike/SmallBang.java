/*
 * Draws a short burst over the activity: attach2Window adds a full-window overlay, and bang()
 * works out the tapped view's centre in overlay coordinates. It then scales that view down and
 * back with an overshoot and drives progress from 0 to 1 over 600 ms, invalidating on each step.
 * onDraw reads centre, radius and progress to paint a growing ring and eight fading dots. The
 * listener is told when each run starts and ends.
 */
package com.zalralio.h_doctor.view.animateLike;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

/**
 * The burst played when something is liked: a view laid over the activity's window draws a ring
 * and a circle of dots growing out of the tapped view while that view shrinks and springs back.
 */
public class SmallBang extends View {

    private static final int DOTS = 8;
    /**
     * Dot i takes COLORS[i % 4]; the ring always uses the first color.
     */
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF5722, 0xFFE91E63, 0xFF03A9F4};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    /**
     * progress runs 0..1 over one animation; radius sets how big the ring and dots get.
     */
    private float centerX, centerY, radius, progress;
    /**
     * Set only between the animator's start and end, so the overlay paints nothing when idle.
     */
    private boolean running;
    private ValueAnimator animator;
    private AnimationListener mListener;

    public SmallBang(Context context) {
        super(context);
    }

    /**
     * Lays a new SmallBang over the whole window of the activity and returns it.
     */
    public static SmallBang attach2Window(Activity activity) {
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        SmallBang smallBang = new SmallBang(activity);
        root.addView(smallBang, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return smallBang;
    }

    public void setmListener(AnimationListener listener) {
        this.mListener = listener;
    }

    /**
     * Plays the burst centred on the view, whose size sets how far it reaches.
     */
    public void bang(final View view) {
        // Cancelling a running burst also fires its end callback before the new one starts.
        if (animator != null) {
            animator.cancel();
        }
        view.getLocationOnScreen(location);
        int[] own = new int[2];
        getLocationOnScreen(own);
        // The view's screen position minus the overlay's own screen position gives the centre in
        // overlay coordinates. Example: view at (300, 900), 60 px wide; overlay at (0, 0) gives
        // centreX 330.
        centerX = location[0] - own[0] + view.getWidth() / 2f;
        centerY = location[1] - own[1] + view.getHeight() / 2f;
        // Example: a 50 × 40 view gives radius 60.
        radius = Math.max(view.getWidth(), view.getHeight()) * 1.2f;

        // Starts at a tenth of full size and springs back past full size before settling, over 500
        // ms.
        view.setScaleX(0.1f);
        view.setScaleY(0.1f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(500).setInterpolator(new OvershootInterpolator(3f)).start();

        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                running = true;
                if (mListener != null) {
                    mListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                running = false;
                invalidate();
                if (mListener != null) {
                    mListener.onAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the overlay once the animation has ended (onAnimationEnd invalidates after
        // resetting the flag).
        if (!running) {
            return;
        }
        // The ring grows and thins out over the first half; the dots fly out and fade.
        if (progress < 0.5f) {
            // Rescales the first half to 0..1. Example: progress 0.25 gives p 0.5, a ring of
            // radius 0.3 × radius and a stroke of 0.25 × radius.
            float p = progress / 0.5f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(COLORS[0]);
            paint.setStrokeWidth(radius * 0.5f * (1 - p));
            canvas.drawCircle(centerX, centerY, radius * 0.6f * p, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // Dots travel from 0.5 to 1.2 × radius while their size shrinks to zero.
        float distance = radius * (0.5f + progress * 0.7f);
        float dot = radius * 0.08f * (1 - progress);
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            paint.setColor(COLORS[i % COLORS.length]);
            // Alpha is set after the color because setColor replaces the alpha too.
            paint.setAlpha((int) (255 * (1 - progress)));
            canvas.drawCircle(centerX + (float) (distance * Math.cos(angle)),
                    centerY + (float) (distance * Math.sin(angle)), dot, paint);
        }
    }
}
