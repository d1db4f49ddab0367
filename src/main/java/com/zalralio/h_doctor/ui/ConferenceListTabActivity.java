/*
 * Shows two tabs that each hold a ConferenceListFragment, created with type 1 for the first title
 * and type 2 otherwise, plus a header action button restyled as a search icon. In onCreate,
 * tabLayout and viewPager must be looked up before setupViewPager runs, because setupViewPager
 * uses both.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalralio.h_doctor.adapter.FragmentTitlePagerAdapter;
import com.zalralio.h_doctor.constant.PageSourceHelper2;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.ConferenceListFragment;
import app.util.DisplayUtils;
import com.flyco.tablayout.OldSlidingTabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import net.milazo.app.R;

import java.util.ArrayList;

/**
 * 会议tab页
 */
public class ConferenceListTabActivity extends SimpleBaseActivity {

    private OldSlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private FragmentTitlePagerAdapter adapter;
    /**
     * The first title decides type 1 in setupViewPager; every other title maps to type 2.
     */
    private String[] tabTitles = new String[]{"\u5373\u5c06\u5f00\u59cb", "\u5f80\u671f\u56de\u987e"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Each call appends one fragment per title to the shared list, then attaches or refreshes the
     * adapter and binds the titles to the tab bar.
     */
    private void setupViewPager() {
        for (int i = 0; i < tabTitles.length; i++) {
            // The title is compared with tabTitles[0] rather than by index: i=0 gives 1, i=1 gives
            // 2, and a title that repeats the first would also get 1.
            fragments.add(ConferenceListFragment.newInstance((TextUtils.equals(tabTitles[i], tabTitles[0]) ? 1 : 2)));
        }

        // The adapter is built only on the first call; later calls reuse it and just notify it
        // that the data changed.
        if (adapter == null) {
            //自定义适配器
            adapter = new FragmentTitlePagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        tabLayout.setViewPager(viewPager, tabTitles);

    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_conference_tab);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        // The action view is turned into a 20dp search icon. Its click opens the search screen
        // with the same destination code as the conference list.
        actionView.setWidth(DisplayUtils.dpToPx(20));
        actionView.setHeight(DisplayUtils.dpToPx(20));
        actionView.setBackgroundResource(R.drawable.ic_new_class_search);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(ConferenceListTabActivity.this, NewsSearchActivity.class);
                intent.putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY, PageSourceHelper2.getDestPage(65536));
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // These lookups must come before setupViewPager below, which dereferences both views.
        tabLayout = (OldSlidingTabLayout) findViewById(R.id.tl_navi);
        viewPager = (ViewPager) findViewById(R.id.vp_conference);

        setupViewPager();
    }
}
