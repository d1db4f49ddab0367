/*
 * Builds a two-tab screen in which a pager holds two fragments and a sliding tab bar drives it.
 * The header's action and share buttons are repurposed: the action button resets the first tab's
 * fragment and is shown only on that tab, and the share button opens search. The action button's
 * click handler casts fragments.get(0), so it assumes initView has already filled the list before
 * any click.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.zalralio.h_doctor.adapter.ChannelFragmentPagerAdapter;
import com.zalralio.h_doctor.constant.AnalyticsEvents;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.ConferenceListTab1Fragment;
import com.zalralio.h_doctor.ui.fragment.ConferenceListTab2Fragment;
import com.zalralio.h_doctor.util.BuryUtils;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.NoScrollViewPager;
import com.flyco.tablayout.NewSlidingTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import java.util.ArrayList;

@Deprecated
public class ConferenceListActivity extends SimpleBaseActivity {

    /**
     * Titles are paired with fragments by index when setViewPager binds them, so this order must
     * match the order of fragments.
     */
    private String[] tabTitles = new String[]{"\u65e5\u5386", "\u5206\u7c7b"};
    /**
     * Index 0 must stay a ConferenceListTab1Fragment, because the action button's click handler
     * casts that element to this type.
     */
    ArrayList<Fragment> fragments;
    private NewSlidingTabLayout tabLayout;
    private ChannelFragmentPagerAdapter adapter;
    private FragmentManager fragmentManager;
    private NoScrollViewPager viewPager;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_openclass_list_old);

        fragmentManager = getSupportFragmentManager();

        tabLayout = (NewSlidingTabLayout) findViewById(R.id.tl_subscribe);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_container);

        //是否可以滑动
        viewPager.setNoScroll(false);
        fragments = new ArrayList<>();
        fragments.add(new ConferenceListTab1Fragment());
        fragments.add(new ConferenceListTab2Fragment());

        adapter = new ChannelFragmentPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(adapter);
        //设置ViewPager与tabLayout关联
        tabLayout.setViewPager(viewPager, tabTitles);
        //设置下划线颜色
        tabLayout.setUnderlineColor(Color.parseColor("#cd0070"));
        // A tab tap moves the pager to that page. The action view is shown only for position 0,
        // because its click acts on the first fragment alone.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                if (position == 0) {
                    actionView.setVisibility(View.VISIBLE);
                } else {
                    actionView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        // actionView and shareView come from the base class and are null-checked before use, so a
        // layout without them only skips this setup.
        if (actionView != null) {
            actionView.setText("\u672c\u6708");
            // sp2px already returns pixels, so the size is applied with COMPLEX_UNIT_PX rather
            // than SP; otherwise it would be scaled twice.
            actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtils.sp2px(this, R.dimen.sp_13));
            // The cast assumes actionView sits in a LinearLayout; any other parent type throws
            // ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) actionView.getLayoutParams();
            layoutParams.setMargins(0, 0, DisplayUtils.dip2px(this, 15.0F), 0);
            actionView.setLayoutParams(layoutParams);
            actionView.setTextColor(getResources().getColor(R.color.text_color_gray));
            // The button starts disabled and grey, and every click puts it back in that state.
            actionView.setEnabled(false);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The button is disabled and greyed before the fragment is reset, so a
                    // repeated tap has no effect.
                    actionView.setEnabled(false);
                    actionView.setTextColor(getResources().getColor(R.color.text_color_gray));
                    ((ConferenceListTab1Fragment) fragments.get(0)).setCurrentYearMonth();
                    // Each @SensorsDataInstrumented handler ends by reporting the click to the
                    // analytics helper.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // The share slot becomes a 20dp search icon: its text is cleared and a drawable is set as
        // the background.
        if (shareView != null) {
            shareView.setText("");
            shareView.setWidth(DisplayUtils.dpToPx(20));
            shareView.setHeight(DisplayUtils.dpToPx(20));
            shareView.setBackgroundResource(R.drawable.ic_new_class_search);
            shareView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    Intent intent = new Intent(ConferenceListActivity.this, NewsSearchActivity.class);
                    intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(65536));
                    startActivity(intent);
                    // The search-entry analytics event is logged after the search screen is
                    // started.
                    BuryUtils.aliBury(AnalyticsEvents.searchMeetingListEntryClick);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
