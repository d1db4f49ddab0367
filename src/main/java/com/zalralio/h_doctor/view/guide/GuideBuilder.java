package com.zalralio.h_doctor.view.guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects what a guide shows: the target view to single out, how dark the rest is (alpha of 255),
 * the shape (0 rectangle, 1 circle), corner and padding of the hole around the target, the
 * components laid next to it, animations, and whether a tap outside may reach the screen below
 * (outside touchable) or ends the guide (auto dismiss).
 */
public class GuideBuilder {
    final List<Component> components = new ArrayList<>();
    View targetView;
    int alpha = 255;
    int highTargetGraphStyle = 0;
    int highTargetCorner;
    int highTargetPadding;
    boolean overlayTarget;
    boolean outsideTouchable;
    boolean autoDismiss = true;
    int enterAnimationId = -1;
    int exitAnimationId = -1;
    OnVisibilityChangedListener onVisibilityChangedListener;

    public GuideBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public GuideBuilder setHighTargetGraphStyle(int style) {
        this.highTargetGraphStyle = style;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int cornerDp) {
        this.highTargetCorner = cornerDp;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int paddingDp) {
        this.highTargetPadding = paddingDp;
        return this;
    }

    /**
     * true: the dark layer covers the target as well; false: the target shows through a hole.
     */
    public GuideBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    public GuideBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setEnterAnimationId(int enterAnimationId) {
        this.enterAnimationId = enterAnimationId;
        return this;
    }

    public GuideBuilder setExitAnimationId(int exitAnimationId) {
        this.exitAnimationId = exitAnimationId;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public GuideView createGuide() {
        return new GuideView(this);
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public interface VisibilityListener extends OnVisibilityChangedListener {
    }
}
