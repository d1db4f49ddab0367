/*
 * Resolves touch conflicts between a JS-bridge WebView and the scrolling containers around it. On
 * touch down and move it asks its parent to stop intercepting, so the page receives the gesture.
 * When a horizontal overscroll is clamped at the content's edge, it lets the parent intercept
 * again so an outer pager or scroll view can take the swipe.
 */
package com.zalralio.h_doctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * webView与外面滑动冲突，
 */
public class FixedBridgeWebView extends BridgeWebView {
  public FixedBridgeWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FixedBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public FixedBridgeWebView(Context context) {
    super(context);
  }

  private ViewParent findScrollParent(View view) {
    ViewParent parent = view.getParent();
    // A detached view has no parent; both callers skip the request when null comes back.
    if (parent == null) {
      return null;
    }
    //如果是    ViewPager 列表，和横着的
    if (parent instanceof ViewPager
        || parent instanceof ScrollView
        || parent instanceof HorizontalScrollView
        || parent instanceof ViewPager2
        || parent instanceof AbsListView) {
      return parent;
    } else {
      if (parent instanceof View ) {
        findScrollParent((View) parent);
      }
    }
    return parent;
  }

  @Override
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    // clampedX means horizontal scrolling has hit the edge of the page, so the outer container may
    // now take over the gesture.
    if (clampedX){
      ViewParent currentParent = findScrollParent(this);
      if (currentParent != null) {
        currentParent.requestDisallowInterceptTouchEvent(false);
      }
    }
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouchEvent(MotionEvent event) {
    // Sent on every DOWN and MOVE, so it is set again after onOverScrolled released the parent.
    if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
      ViewParent currentParent = findScrollParent(this);
      if (currentParent != null) {
        currentParent.requestDisallowInterceptTouchEvent(true);
      }
    }
    return super.onTouchEvent(event);
  }
}
