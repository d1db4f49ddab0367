/*
 * The guide overlay. show finds the target's position relative to the window's decor view and
 * turns it, with padding, into targetRect. It then inflates each builder component and adds itself
 * full-size to the decor view. Each component is positioned once its own size is known. onDraw
 * paints the dark mask and clears a hole at targetRect. A finger lift can dismiss the guide, and
 * dismiss plays the exit animation before removing the view and notifying the listener. The
 * showing flag keeps show and dismiss from acting twice.
 */
package com.zalralio.h_doctor.view.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * The guide layer: laid over the activity's window, it darkens everything but the target view
 * (unless the target is overlaid too), places the builder's components around the target and
 * swallows touches until it is dismissed.
 */
public class GuideView extends FrameLayout implements Guide {
    private final GuideBuilder builder;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF targetRect = new RectF();
    /**
     * By default the target is located in window coordinates.
     */
    private boolean shouldCheckLocInWindow = true;
    private boolean showing;

    GuideView(GuideBuilder builder) {
        // The builder must have a target view; its context is used to build this view.
        super(builder.targetView.getContext());
        this.builder = builder;
        // FrameLayout skips onDraw by default, and the mask is painted there.
        setWillNotDraw(false);
        // Gives this view its own offscreen bitmap, so the CLEAR paint erases only this view's
        // mask pixels and the screen beneath shows through the hole.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Black with the builder's alpha: 255 is fully opaque, 0 is invisible.
        maskPaint.setColor(Color.argb(builder.alpha, 0, 0, 0));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    public void setShouldCheckLocInWindow(boolean shouldCheckLocInWindow) {
        this.shouldCheckLocInWindow = shouldCheckLocInWindow;
    }

    @Override
    public void show(final Activity activity) {
        // A second show while already showing does nothing, as does a show for a missing or
        // finishing activity.
        if (showing || activity == null || activity.isFinishing()) {
            return;
        }
        final View target = builder.targetView;
        // A size of 0 by 0 means the target has not been laid out yet.
        if (target.getWidth() == 0 && target.getHeight() == 0) {
            // not laid out yet: try again once it is
            target.post(new Runnable() {
                @Override
                public void run() {
                    // Retries only once. If the target is still 0 by 0 after the posted run, the
                    // guide is not shown.
                    if (target.getWidth() > 0 || target.getHeight() > 0) {
                        show(activity);
                    }
                }
            });
            return;
        }
        // Set before the view is added, so any call made in the meantime returns early.
        showing = true;
        // The decor view spans the whole window, so the overlay also covers bars drawn inside it.
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] targetLoc = new int[2];
        int[] rootLoc = new int[2];
        // In both modes the root's location is subtracted, so targetRect ends up relative to the
        // root either way.
        if (shouldCheckLocInWindow) {
            target.getLocationInWindow(targetLoc);
            root.getLocationInWindow(rootLoc);
        } else {
            target.getLocationOnScreen(targetLoc);
            root.getLocationOnScreen(rootLoc);
        }
        int padding = dp(builder.highTargetPadding);
        // For example, a target at (40, 300) with the root at (0, 0), a size of 100 by 50, and 8dp
        // padding at density 2 (16px) gives the rect (24, 284) to (156, 366).
        targetRect.set(targetLoc[0] - rootLoc[0] - padding, targetLoc[1] - rootLoc[1] - padding,
                targetLoc[0] - rootLoc[0] + target.getWidth() + padding,
                targetLoc[1] - rootLoc[1] + target.getHeight() + padding);

        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            // Components are added before this view is attached; their placement waits for their
            // first layout.
            addComponent(component, component.getView(inflater));
        }
        // Added as the root's last child, so it is drawn above everything else and receives
        // touches first.
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.enterAnimationId != -1) {
            startAnimation(AnimationUtils.loadAnimation(activity, builder.enterAnimationId));
        }
        if (builder.onVisibilityChangedListener != null) {
            // Called as soon as the view is added, without waiting for the enter animation to
            // finish.
            builder.onVisibilityChangedListener.onShown();
        }
    }

    private void addComponent(final Component component, final View view) {
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // placed once its size is known
        view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Removed after the first call, so later relayouts do not move the component
                // again.
                v.removeOnLayoutChangeListener(this);
                placeComponent(component, v);
            }
        });
    }

    /**
     * The anchor picks which side of targetRect the component sits on, and fit aligns it along the
     * other axis. The dp offsets are added last.
     */
    private void placeComponent(Component component, View view) {
        float x;
        float y;
        int w = view.getWidth();
        int h = view.getHeight();
        switch (component.getAnchor()) {
            case Component.ANCHOR_LEFT:
                // On the left side, the component's right edge touches the rect's left edge.
                x = targetRect.left - w;
                y = fit(component, targetRect.top, targetRect.bottom, h);
                break;
            case Component.ANCHOR_RIGHT:
                x = targetRect.right;
                y = fit(component, targetRect.top, targetRect.bottom, h);
                break;
            case Component.ANCHOR_TOP:
                x = fit(component, targetRect.left, targetRect.right, w);
                y = targetRect.top - h;
                break;
            // Over: the component's top edge sits on the rect's top, so it covers the target.
            case Component.ANCHOR_OVER:
                x = fit(component, targetRect.left, targetRect.right, w);
                y = targetRect.top;
                break;
            case Component.ANCHOR_BOTTOM:
            // Any unknown anchor is treated as bottom.
            default:
                x = fit(component, targetRect.left, targetRect.right, w);
                y = targetRect.bottom;
                break;
        }
        view.setX(x + dp(component.getXOffset()));
        view.setY(y + dp(component.getYOffset()));
    }

    /**
     * For a span from 24 to 156 and a size of 60: start gives 24, end gives 96, and centre gives
     * 60.
     */
    private float fit(Component component, float start, float end, int size) {
        switch (component.getFitPosition()) {
            case Component.FIT_START:
                return start;
            case Component.FIT_END:
                return end - size;
            case Component.FIT_CENTER:
            default:
                return (start + end - size) / 2;
        }
    }

    @Override
    public void dismiss() {
        if (!showing) {
            return;
        }
        // Cleared first, so a second dismiss during the exit animation does nothing.
        showing = false;
        if (builder.exitAnimationId != -1) {
            Animation exit = AnimationUtils.loadAnimation(getContext(), builder.exitAnimationId);
            exit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal waits for the animation to end, so the exit animation stays visible.
                    removeFromParent();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(exit);
        } else {
            removeFromParent();
        }
    }

    private void removeFromParent() {
        // Skips the removal if the view is not attached to a ViewGroup; the listener is still
        // notified.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onDismiss();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole layer is darkened first, then the hole is erased from it.
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        // When the target is overlaid, no hole is cut and the target stays under the mask.
        if (!builder.overlayTarget) {
            if (builder.highTargetGraphStyle == 1) {
                // The radius is half the rect's longer side. For example, a 132 by 82 rect gives
                // 66, so the rect's corners fall outside the circle.
                float radius = Math.max(targetRect.width(), targetRect.height()) / 2;
                canvas.drawCircle(targetRect.centerX(), targetRect.centerY(), radius, clearPaint);
            } else {
                // Any style other than 1 gives a rounded rectangle with the builder's corner in
                // dp.
                float corner = dp(builder.highTargetCorner);
                canvas.drawRoundRect(targetRect, corner, corner, clearPaint);
            }
        }
        super.onDraw(canvas);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift dismisses the guide, and touches inside the hole count as well.
        // Returning true keeps every touch, hole included, from reaching the views below.
        if (event.getAction() == MotionEvent.ACTION_UP && builder.autoDismiss) {
            dismiss();
        }
        // outside touchable: touches go on to the screen below
        return !builder.outsideTouchable;
    }

    /**
     * The result is truncated to whole pixels. For example, 8dp at density 2.625 gives 21.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
