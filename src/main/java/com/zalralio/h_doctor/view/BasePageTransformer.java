/*
 * Resets, on every transformPage call, each transform property the pager may have left on a reused
 * page. Then it runs the subclass's applyTransform, and last the optional applyExtraTransform
 * hook. Subclasses change the reset through the fade and translation-fixed flags.
 */
package com.zalralio.h_doctor.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {

  // 页面切换时，是否对移出屏幕的页面做透明处理
  protected boolean isFadeEnabled() {
    return true;
  }

  // 返回true时，不对页面做水平位移补偿
  protected boolean isTranslationFixed() {
    return false;
  }


  /**
   * 对page的重置，防止复用
   * @param page viewpager的一个page
   */
  @Override
  public void transformPage(View page, float position) {
    applyBaseTransform(page, position);
    applyTransform(page, position);
    applyExtraTransform(page, position);
  }

  protected abstract void applyTransform(View page, float position);

  protected void applyExtraTransform(View page, float position) {

  }

  protected void applyBaseTransform(View page, float position) {
    final float width = page.getWidth();

    // 重置所有的变换
    page.setRotationX(0);
    page.setRotationY(0);
    page.setRotation(0);
    page.setScaleX(1);
    page.setScaleY(1);
    page.setPivotX(0);
    page.setPivotY(0);
    page.setTranslationY(0);
    // The -width*position offset cancels the pager's own scroll, so a 400px page at position 0.5
    // is shifted -200px and stays over the screen.
    page.setTranslationX(isTranslationFixed() ? 0 : -width * position);

    if (isFadeEnabled()) {
      // 完全移出屏幕的页面设为透明，其余页面不透明
      page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    } else {
      page.setAlpha(1);
    }
  }

  protected final static float max(float a, float b) {
    return a < b ? b : a;
  }
}
