/*
 * Pages through medal images, sizing each page's background and medal image from a width passed in
 * at construction. Clicking a page asks AppNavigator for a web URL using the value 98. Its
 * callback opens NoBottomBarWebActivity with that URL plus the medal's id appended as a path
 * segment. Because getItemPosition returns POSITION_NONE, every page is rebuilt on each data
 * change.
 */
package com.zalralio.h_doctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.zalralio.h_doctor.models.LYHMedalInfo;
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity;
import com.zalralio.h_doctor.util.AppNavigator;
import com.zalralio.h_doctor.util.GlideImageUtils;
import app.util.DisplayUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import net.milazo.app.R;

public class MedalPagerAdapter extends PagerAdapter {
    private Context context;
    private List<LYHMedalInfo> medals;
    private final RelativeLayout.LayoutParams bgLayoutParams;
    private final RelativeLayout.LayoutParams medalLayoutParams;

    public MedalPagerAdapter(Context context, List<LYHMedalInfo> medals, int w) {
        this.context = context;
        this.medals = medals;
        // The background is a square of half the given width minus 10dp; for w = 1080 and
        // dpToPx(10) = 30, sW = 540 - 30 = 510.
        int sW = w / 2 - DisplayUtils.dpToPx(10);

        // The two LayoutParams objects are shared by every page, so all pages get images of the
        // same size.
        bgLayoutParams = new RelativeLayout.LayoutParams(sW, sW);
        bgLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // The medal keeps a 121:105 shape inside the square; with sW = 510, medalW = 61710 / 160 =
        // 385 and medalH = 53550 / 160 = 334 after integer division.
        int medalW = sW * 121 / 160;
        int medalH = sW * 105 / 160;
        medalLayoutParams = new RelativeLayout.LayoutParams(medalW, medalH);
        medalLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return medals.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page whenever notifyDataSetChanged
        // is called.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_newmedal_vp, null);
        // With no medals, the inflated view is returned without being added to the container or
        // given a click handler.
        if (medals == null || medals.size() == 0) {
            return view;
        }
        view.findViewById(R.id.rl_medal).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                AppNavigator.jumpWebDestPage(context, 98, new AppNavigator.UrlCallback() {
                    @Override
                    public void getUrl(String url) {
                        Intent intent = new Intent(context, NoBottomBarWebActivity.class);
                        // The position is captured per page, so the URL carries the id of the
                        // medal on the page that was clicked.
                        intent.putExtra("url", url + "/" + medals.get(position).medalId.intValue());
                        intent.putExtra("noBottomBarRightTopTip", "分享");
                        context.startActivity(intent);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageView bg = (ImageView) view.findViewById(R.id.iv_bg);
        bg.setLayoutParams(bgLayoutParams);
        ImageView medal = (ImageView) view.findViewById(R.id.iv_medal);
        medal.setLayoutParams(medalLayoutParams);
        GlideImageUtils.loadPicUrlNormalWithErrorBg(context, medals.get(position).medalUrl, medal, R.drawable.glide_bg);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object in) {
        // Pages are matched by their root view, which instantiateItem returns as the page key.
        return view == in;
    }
}
