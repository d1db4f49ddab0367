package com.zalralio.h_doctor.view;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shrinks pages as they move away from the pager centre and shifts them back toward it, so
 * neighbouring pages peek in at a smaller size.
 */
public class CustPagerTransformer implements ViewPager.PageTransformer {

    private ViewPager pager;      //view pager

    private int offset;

    public CustPagerTransformer(Context context) {
        //convert dp to px
        offset = dpToPx(context, 180F);
    }

    //convert dp to px
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel, e.g. 180dp at density 1.5 gives 270px.
        return (int) (dp * scale + 0.5F);
    }

    @Override
    public void transformPage(View page, float v) {
        // Cached on first call; the page's parent must be the ViewPager itself.
        if (pager == null) pager = (ViewPager) page.getParent();


        int leftInScreen = page.getLeft() - pager.getScrollX();
        //center of the page within the pager
        int centerXInViewPager = leftInScreen + page.getMeasuredWidth() / 2;
        //offset of the page center from the pager center
        int offsetFromCenter = centerXInViewPager - pager.getMeasuredWidth() / 2;
        // A page centred one full pager width away gives rate 0.38, scale 0.62 and a shift of
        // -0.38 * offset.
        float offsetRate = (float) offsetFromCenter * 0.38f / pager.getMeasuredWidth();
        float scaleFactor = 1 - Math.abs(offsetRate);
        // Only when the page centre is about 2.6 pager widths or more away does the factor reach
        // 0; the page then keeps its last transform.
        if (scaleFactor > 0) {
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            //shift the page toward the center
            page.setTranslationX(-offset * offsetRate);
        }

    }

}
