package com.zalralio.h_doctor.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The player's background: a new picture (set with setForeground) fades in over the current one
 * when beginAnimation runs, and then becomes the current one.
 */
public class BackgourndAnimationRelativeLayout extends RelativeLayout {
    private static final int DURATION = 500;
    private final LayerDrawable layerDrawable;
    private final ValueAnimator animator;
    private int musicPicRes = -1;

    public BackgourndAnimationRelativeLayout(Context context) {
        this(context, null);
    }

    public BackgourndAnimationRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] layers = {new ColorDrawable(Color.BLACK), new ColorDrawable(Color.TRANSPARENT)};
        layerDrawable = new LayerDrawable(layers);
        layerDrawable.setId(0, 0);
        layerDrawable.setId(1, 1);
        setBackground(layerDrawable);
        animator = ValueAnimator.ofInt(0, 255).setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layerDrawable.getDrawable(1).setAlpha((int) animation.getAnimatedValue());
                setBackground(layerDrawable);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // the new picture is now the one under the next
                layerDrawable.setDrawableByLayerId(0, layerDrawable.getDrawable(1));
                setBackground(layerDrawable);
            }
        });
    }

    /**
     * Sets the picture that the next beginAnimation fades in.
     */
    @Override
    public void setForeground(Drawable drawable) {
        drawable.setAlpha(0);
        layerDrawable.setDrawableByLayerId(1, drawable);
    }

    public void beginAnimation() {
        animator.start();
    }

    /**
     * true, and remembers it, when the picture resource differs from the last one asked about.
     */
    public boolean isNeed2UpdateBackground(int musicPicRes) {
        if (this.musicPicRes == -1 || this.musicPicRes != musicPicRes) {
            this.musicPicRes = musicPicRes;
            return true;
        }
        return false;
    }
}
