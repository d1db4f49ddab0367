package com.zalralio.h_doctor.view.vp;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
	private float scale =0.75f;
	private float minScale=0.75f;
	public float pivotRatio=.5f;//缩放轴
	public ScalePageTransformer() {
	}

	public ScalePageTransformer(float scale) {
		this.scale = scale;
		this.minScale = scale;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		view.setPivotY(view.getHeight()/2);
		view.setPivotX(pageWidth/2);
		// Off-screen pages stay at minScale, pivoted on the edge that faces the current page.
		if (position < -1f) { // [-Infinity,-1)
			//This page is way off-screen to the left
			view.setScaleX(minScale);
			view.setScaleY(minScale);
			view.setPivotX(pageWidth);
		} else if (position <= 1f) { // [-1,1]
			// Modify the default slide transition to shrink the page as well
			if (position < 0) {
				// With minScale 0.75 and position -0.4, the scale is 0.75 + 0.25 × 0.6 = 0.9, and
				// the pivot is at 0.7 of the width.
				float scaleFactor=(minScale+(1-minScale)*(1+position));
				view.setScaleX(scaleFactor);
				view.setScaleY(scaleFactor);
				view.setPivotX(pageWidth*(pivotRatio+pivotRatio*(-position)));
			} else {
				float scaleFactor=(minScale+(1-minScale)*(1-position));
				view.setScaleX(scaleFactor);
				view.setScaleY(scaleFactor);
				// With position 0.4, the scale is 0.9 and the pivot is at 0.3 of the width, so the
				// page shrinks toward its inner edge.
				view.setPivotX(pageWidth*(pivotRatio*(1-position)));
			}

		} else { //(1,+Infinity]
			// This page is way off-screen to the right
			view.setPivotX(0);
			view.setScaleX(minScale);
			view.setScaleY(minScale);
		}
	}
}
