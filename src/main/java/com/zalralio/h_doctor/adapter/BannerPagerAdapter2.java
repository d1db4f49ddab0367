/*
 * Feeds a ViewPager with banner images that appear to loop without end. The reported count is
 * Integer.MAX_VALUE, and each page position is folded onto the advertisement list by modulo. Each
 * page inflates its own layout and loads the advertisement picture with rounded corners. The pager
 * removes the page again when it destroys it.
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

public class BannerPagerAdapter2 extends PagerAdapter {
    private List<LYHAdvertisement> banners;
    private Context context;

    public BannerPagerAdapter2(Context context, List<LYHAdvertisement> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With an empty or null list, the inflated layout is returned as is, with no picture
        // loaded.
        View view = LayoutInflater.from(context).inflate(R.layout.item_findfrag_banner_vp, null);
        if (banners == null || banners.size() == 0) {
            return view;
        }
        // Maps the virtual position onto the list; with 3 banners, position 7 gives index 1.
        int corePosition = position % banners.size();
        ImageView iv = view.findViewById(R.id.iv);
        GlideImageUtils.loadRoundCornerCenterCropPic(context, banners.get(corePosition).picurl, 6, iv,
                R.drawable.glide_bg, null);
        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as changed makes the pager rebuild all pages on
        // notifyDataSetChanged, so a new banner list shows up.
        return POSITION_NONE;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
