/*
 * Shows a two-tab list screen whose tabs hold OpenClassListTab1Fragment and
 * OpenClassListTab2Fragment in a view pager labelled by titles. initView builds the pager and tab
 * strip. onCreate then selects the tab given by the "index" extra and turns the header's action
 * view into a search button. onCreate uses viewPager after super.onCreate returns, so it depends
 * on the views existing by then.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.TabPagerAdapter;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.OpenClassListTab1Fragment;
import com.zalralio.h_doctor.ui.fragment.OpenClassListTab2Fragment;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.view.NoScrollViewPager;
import com.flyco.tablayout.NewSlidingTabLayout;

import java.util.ArrayList;

public class OpenclassListActivity extends SimpleBaseActivity {
    private FragmentManager fragmentManager;

    private TabPagerAdapter pagerAdapter;
    private NoScrollViewPager viewPager;
    /**
     * Tab labels in the same order as the fragments added in initView.
     */
    private String[] titles = {"全部", "专题"};
    private NewSlidingTabLayout tabLayout;

    ArrayList<Fragment> fragments;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_openclass_list);
        fragmentManager = getSupportFragmentManager();

        tabLayout = (NewSlidingTabLayout) findViewById(R.id.tl_subscribe);
        viewPager = (NoScrollViewPager) findViewById(R.id.vp_container);
        viewPager.setNoScroll(false);
        fragments = new ArrayList<>();
        fragments.add(new OpenClassListTab1Fragment());
        fragments.add(new OpenClassListTab2Fragment());

        pagerAdapter = new TabPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, titles);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Removing this saved key stops FragmentManager from restoring old fragment instances,
            // so the pager uses the fragments created in initView.
            savedInstanceState.remove("android:support:fragments");
        }
        Intent intent = getIntent();
        if (intent.hasExtra("index")) {
            // Defaults to the first tab; 1 opens the second tab. The value is not range-checked.
            int index = intent.getIntExtra("index", 0);
            viewPager.setCurrentItem(index, false);
        }
        titleView.setText("");
        findViewById(R.id.im_go_back).setVisibility(View.GONE);
        findViewById(R.id.im_share).setVisibility(View.GONE);
        if (actionView != null) {
            actionView.setText("");
            // The search icon is sized to 20dp, converted to pixels for the current screen.
            actionView.setWidth(DisplayUtils.dpToPx(20));
            actionView.setHeight(DisplayUtils.dpToPx(20));
            actionView.setBackgroundResource(R.drawable.ic_new_class_search);
            actionView.setOnClickListener(new SearchClickListener(OpenclassListActivity.this));
        }
    }
}
