/*
 * Feeds a banner ViewPager with advertisement images that scroll as if without end. getCount
 * reports Integer.MAX_VALUE, instantiateItem maps each page position back onto the list with a
 * modulo, and destroyItem removes the page view again.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalralio.h_doctor.models.LYHAdvertisement;
import com.zalralio.h_doctor.util.GlideImageUtils;

import java.util.List;

import net.milazo.app.R;

public class BannerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<LYHAdvertisement> advertisements;

    public BannerPagerAdapter(Context context, List<LYHAdvertisement> advertisements) {
        this.context = context;
        this.advertisements = advertisements;
    }

    @Override
    public int getCount() {
        // A huge count lets the pager keep scrolling; the real number of ads is applied by the
        // modulo in instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_doctorfrag_banner_vp, null);
        // With a null or empty list, the inflated view is returned without an image and without
        // being added to the container. This also avoids a modulo by zero below.
        if(advertisements == null || advertisements.size() == 0) {
            return view;
        }
        // Wraps the page index onto the list, e.g. with 3 ads, page 7 shows ad 1 (7 % 3).
        position %= advertisements.size();
        ImageView iv = view.findViewById(R.id.iv);
        // The image is drawn with rounded corners (6), fit to the view, with glide_bg as the
        // fallback drawable.
        GlideImageUtils.loadRoundCornerFitXYPic(context, advertisements.get(position).picurl, 6, iv, R.drawable.glide_bg, null);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //返回常量标志POSITION_NONE，notifyDataSetChanged时强制刷新。
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
