/*
 * Tab icons in this CommonTabLayout subclass are loaded through
 * GlideImageUtils.loadGifWithLoopCount: both icon hooks first clear any Glide request on the image
 * view, then load either a resource value or a string source, passing 1 after the source.
 */
package com.zalralio.h_doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalralio.h_doctor.util.GlideImageUtils;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Tab图标加载GIF动画
 */
public class AnimateCommonTabLayout extends CommonTabLayout {

    public AnimateCommonTabLayout(Context context) {
        super(context);
    }

    public AnimateCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimateCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void i(ImageView iconView, Integer iconVal) {
        // Clearing first cancels an earlier load into this view, so a late result for a previous
        // icon cannot replace the new one.
        Glide.with(iconView).clear(iconView);
        GlideImageUtils.loadGifWithLoopCount(iconView.getContext(),null,iconVal,1,iconView, com.bumptech.glide.load.engine.h_2.a);
    }

    @Override
    protected void j(ImageView iconView, String icon) {
        Glide.with(iconView).clear(iconView);
        // The string overload passes the icon as the source and 0 where the resource overload
        // passes iconVal.
        GlideImageUtils.loadGifWithLoopCount(iconView.getContext(),icon,0,1,iconView, com.bumptech.glide.load.engine.h_2.a);
    }
}
