/*
 * Shows the PPT library screen as a view pager holding a single PPTTab1Fragment. initView inflates
 * the layout and wires the pager to its adapter. onCreate sets the title and, when the inherited
 * share view exists, turns it into a 20dp search icon that opens NewsSearchActivity, then logs a
 * page-show analytics event.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalralio.h_doctor.adapter.ChannelFragmentPagerAdapter;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.PPTTab1Fragment;
import com.zalralio.h_doctor.util.BuryUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.NoScrollViewPager;
import com.flyco.tablayout.NewSlidingTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import java.util.ArrayList;

public class PPTActivity extends SimpleBaseActivity {

    private FragmentManager fragmentManager;
    private NoScrollViewPager viewPager;
    private ChannelFragmentPagerAdapter adapter;
    ArrayList<Fragment> fragments;
    private NewSlidingTabLayout tabLayout;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_openclass_list_old);
        fragmentManager = getSupportFragmentManager();
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_container);
        // Passing false to setNoScroll leaves swiping enabled, but with one fragment in the list
        // there is still only one page.
        viewPager.setNoScroll(false);
        fragments = new ArrayList<>();
        fragments.add(new PPTTab1Fragment());
        // The adapter is built from the support fragment manager and the one-entry fragment list
        // created just above.
        adapter = new ChannelFragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("PPT图书馆");
        // shareView is null-checked, so when it is absent no search entry is set up, while the
        // show event below is still logged.
        if (null != shareView) {
            shareView.setText("");
            shareView.setWidth(DisplayUtils.dpToPx(20));
            shareView.setHeight(DisplayUtils.dpToPx(20));
            shareView.setBackgroundResource(R.drawable.ic_new_class_search);
            shareView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PPTActivity.this, NewsSearchActivity.class);
                    // The search page gets the destination-page value PageSourceHelper2 returns
                    // for 32768, under its list key; the analytics bury call is made before the
                    // Sensors click tracking.
                    intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(32768));
                    PPTActivity.this.startActivity(intent);
                    BuryUtils.aliBury(AnalyticsEvents.searchDiscoverPptLibraryClick);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        BuryUtils.aliBury(AnalyticsEvents.pptLibraryShow);
    }
}
