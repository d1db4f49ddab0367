/*
 * Hosts two pages, a question list and a case-publish page, in a ViewPager driven by a two-segment
 * tab bar. initViews reads optional filter ids from the intent and creates both fragments with
 * them. initData then builds the adapter from those fragments and wires the pager and the tabs so
 * that each follows the other. Tab picks and page changes are also logged through
 * FunctionUtil.setBuriedData, and Umeng page timing runs between onResume and onPause.
 */
package com.zalralio.h_doctor.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.adapter.NaviAdapter;
import com.zalralio.h_doctor.ui.base.BaseAcitivty;
import com.zalralio.h_doctor.ui.fragment.QuestionAndAnswerFragment;
import com.zalralio.h_doctor.ui.fragment.QuestionCasePublishFragment;
import com.zalralio.h_doctor.util.FunctionUtil;
import com.zalralio.h_doctor.view.ParallaxPageTransformer;
import com.zalralio.h_doctor.util.LogUtils;
import app.util.DisplayUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class QuestionAndCaseActivity extends BaseAcitivty {
    private ViewPager viewPager;
    private NaviAdapter naviAdapter;//Fragment适配器
    /**
     * Order matches the fragments list built in initData: index 0 is questions, index 1 is cases.
     */
    private String[] tabTitles = new String[]{"问题", "病例"};
    private SegmentTabLayout tabLayout;
    private ImageView backIcon;
    private FragmentManager fragmentManager;
    private Fragment questionFragment;
    private Fragment caseFragment;
    ArrayList<Fragment> fragments;
    /**
     * Both filter ids stay 0 when their extras are missing.
     */
    private int filterGroupId;
    private int filterId;

    @Override
    public int getContentView() {
        return R.layout.activity_question_and_case;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        Intent intent= getIntent();
        if(intent.hasExtra("filterGroupId")){
            // If the extra was stored as a String, getIntExtra returns its default 0, so the
            // string is parsed instead; e.g. "12" gives 12. A non-numeric string makes
            // Integer.parseInt throw.
            filterGroupId =  intent.getIntExtra("filterGroupId", 0);
            if(filterGroupId==0){
                filterGroupId=intent.getStringExtra("filterGroupId")!=null?Integer.parseInt(intent.getStringExtra("filterGroupId")):0;
            }
        }
        if(intent.hasExtra("filterId")){
            // filterId is read only as an int; a String extra under this key leaves it at 0.
            filterId =intent.getIntExtra("filterId",0);
            if(filterId==0){}
        }
        LogUtils.d("filterId",filterId+"");
        // Both fragments receive the same filter pair, and both must exist before initData puts
        // them into the adapter list.
        questionFragment = QuestionAndAnswerFragment.newInstance(filterGroupId,filterId);
        LogUtils.d("filterId",filterId+"");
        caseFragment = QuestionCasePublishFragment.newInstance(filterGroupId,filterId);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        fragmentManager=getSupportFragmentManager();
        viewPager = (ViewPager) findViewById(R.id.vp_container);

        // The true flag reverses the child drawing order for ParallaxPageTransformer.
        viewPager.setPageTransformer(true, new ParallaxPageTransformer());
        // Keeps the tab bar in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Screen width in px divided by density gives the width in dp, and each tab gets a quarter
        // of it; e.g. 1080 px at density 3 gives 90 dp per tab.
        int width=DisplayUtils.getScreenWidth(this);
        //获取像素密度比
        float density = DisplayUtils.getScreenDensity(this);
        //设置页签布局
        tabLayout = (SegmentTabLayout) findViewById(R.id.tl_publish);
        //设置页签标题
        tabLayout.setTabData(tabTitles);
        //设置页签宽度
        tabLayout.setTabWidth(width/(density*4));

        backIcon= (ImageView) findViewById(R.id.im_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The order in which fragments are added fixes the page indices used by the tabs and by
        // tabTitles.
        fragments = new ArrayList<>();
        fragments.add(questionFragment);
        fragments.add(caseFragment);
        naviAdapter = new NaviAdapter(fragmentManager, fragments);
        viewPager.setAdapter(naviAdapter);
        // This second listener only logs; it fires on every page change, whether from a swipe or
        // from a tab tap.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //在问题和病例点击
                FunctionUtil.setBuriedData(getApplicationContext(), 1, 1,  "问题和意见反馈点击",2, "FeedbackActivity");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab logs its own event and then moves the pager; the pager's first
                // listener then sets the same tab again.
                switch (position) {
                    case 0:
                        //查看常见问题
                        FunctionUtil.setBuriedData(getApplicationContext(), 1, 1,  "查看常见问题",3, "FeedbackActivity");
                        viewPager.setCurrentItem(position);
                        break;
                    case 1:
                        //查看提交反馈页面
                        FunctionUtil.setBuriedData(getApplicationContext(), 1, 1,  "查看提交反馈页面",4, "FeedbackActivity");
                        viewPager.setCurrentItem(position);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng timing for this screen runs under the name "FeedBackActivity", started here and
        // ended in onPause.
        MobclickAgent.onPageStart("FeedBackActivity");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FeedBackActivity");
    }

}
