/*
 * Hosts two tabs, common questions and feedback, in a ViewPager driven by a segment tab bar.
 * initData builds both fragments and keeps the tab bar and pager in step in both directions. It
 * also logs an analytics event on each page change and opens the page given by the "position"
 * extra. A result that returns with RESULT_OK and request code 17 is passed to the feedback
 * fragment. Pause and resume report page analytics under "FeedBackActivity".
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.TabPagerAdapter;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.ui.fragment.CommenQuestionFragment;
import com.zalralio.h_doctor.ui.fragment.FeedBackFragment;
import com.zalralio.h_doctor.view.ParallaxPageTransformer;
import app.util.DisplayUtils;
import com.zalralio.h_doctor.util.AppNavigator;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FeedbackActivity extends BaseAcitivty {

    //standard params
    private ImageView backButton;

    //custom params
    private SegmentTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Titles follow the order of the fragments list: index 0 is common questions and index 1 is
     * feedback.
     */
    private String[] tabTitles = {"常见问题", "意见反馈"};
    private FragmentManager fragmentManager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Kept as a field so onActivityResult can find the FeedBackFragment.
     */
    ArrayList<Fragment> fragments;

    /**
     * Only activity results with this request code are forwarded to the feedback fragment.
     */
    private static final int picRequestCode = 17;

    /**
     * Views are found and wired in initData instead.
     */
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

        fragmentManager = getSupportFragmentManager();

        viewPager = (ViewPager) findViewById(R.id.vp_container);
        viewPager.setPageTransformer(true, new ParallaxPageTransformer());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Keeps the tab bar in step when the user swipes the pager.
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //tab layout set
        int screenWidth = DisplayUtils.getScreenWidth(this);
        float density = DisplayUtils.getScreenDensity(this);

        tabLayout = (SegmentTabLayout) findViewById(R.id.tl_feedback);
        tabLayout.setTabData(tabTitles);
        // Screen width divided by four times the density. For example, 1080 px at density 3 gives
        // a tab width of 90.
        tabLayout.setTabWidth(screenWidth / (4 * density));
        backButton = (ImageView) findViewById(R.id.im_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                FeedbackActivity.this.finish();
            }
        });

        fragments = new ArrayList<>();
        fragments.add(new CommenQuestionFragment());
        // The "refundMsg" extra, or null if absent, is passed to the feedback fragment.
        fragments.add(FeedBackFragment.newInstance(getIntent().getStringExtra("refundMsg")));//意见反馈

        pagerAdapter = new TabPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // This is a second page listener, so every page change both moves the tab and logs the
        // analytics event.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                AppNavigator.setBuriedData(getApplicationContext(), 1, 1, "问题和意见反馈点击", 2, "FeedbackActivity");
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Selecting either tab moves the pager to the matching page.
                switch (position) {
                    case 0:
                        viewPager.setCurrentItem(position);
                        break;
                    case 1://意见反馈
                        viewPager.setCurrentItem(position);
                        break;
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        //设置viewPager显示哪一页，当从其它界面跳转时
        Intent intent = getIntent();
        // Opens the requested page when the extra is present; otherwise the pager stays on page 0.
        if (intent.hasExtra("position")) {

            int position = intent.getIntExtra("position", 0);
            viewPager.setCurrentItem(position);
        }

    }

    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == picRequestCode) {

            // The picked data goes to the first FeedBackFragment only.
            for (int i = 0; i < fragments.size(); i++) {

                if (fragments.get(i) instanceof FeedBackFragment) {
                    ((FeedBackFragment) fragments.get(i)).onPicSelect(data);
                    break;
                }
            }
        } else {

            return;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Listeners are attached inline in initData.
     */
    protected void initListeners() {


    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FeedBackActivity");
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FeedBackActivity");
    }
}
