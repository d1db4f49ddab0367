/*
 * Shows a MarqueeFactory's item views as ViewFlipper children and re-adds them whenever the
 * factory's data changes. Items change every 3000 ms by default. Each transition lasts
 * animDuration ms, 500 unless set.
 */
package net.milazo.android.ui.widget.textview.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * A ViewFlipper whose children come from a MarqueeFactory: each item slides up into view, stays
 * for the flip interval and slides out.
 */
public class MarqueeView extends ViewFlipper {
    private MarqueeFactory factory;
    private int animDuration = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        applyAnimations();
    }

    public void setMarqueeFactory(MarqueeFactory factory) {
        this.factory = factory;
        // The factory keeps this view so that its later setData calls refreshViews; the current
        // views are shown at once.
        factory.attachedToMarqueeView(this);
        refreshViews();
    }

    void refreshViews() {
        // All children are removed first, so the flipper holds only the factory's current views;
        // with no factory it stays empty.
        removeAllViews();
        if (factory == null) {
            return;
        }
        for (Object view : factory.getMarqueeViews()) {
            addView((View) view);
        }
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
        // The animations are built with a fixed duration, so they are rebuilt to apply a new one.
        applyAnimations();
    }

    public void setInterval(int interval) {
        setFlipInterval(interval);
    }

    private void applyAnimations() {
        // The incoming item moves from one of its own heights below (Y 1) to its place (Y 0).
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        // The outgoing item moves from its place up by one of its own heights (Y 0 to -1).
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }
}
