/*
 * Shows four list fragments in a ViewPager under a sliding tab strip, one page for each entry of
 * tabTitles. initView builds the fragment list and wraps it in MyAnswersAdapter. It gives that
 * adapter to the pager before binding the tab strip to the pager, so the strip is bound to a pager
 * that already has its pages. An optional "position" int extra in the launching intent picks the
 * tab shown first.
 */
package com.zalralio.h_doctor.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.zalralio.h_doctor.R;
import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity;
import com.zalralio.h_doctor.ui.fragment.MyAnswersFragment;
import com.zalralio.h_doctor.ui.fragment.QuestionAndAnswerFragment;
import com.zalralio.h_doctor.ui.fragment.QuestionCasePublishFragment;
import com.zalralio.h_doctor.ui.fragment.StarQuestionsFragment;
import app.util.DisplayUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public class MyAnswersActivity extends SimpleBaseActivity{
    /**
     * Labels handed to the tab strip; tab i drives page i, so this order must match the order the
     * fragments are added in initView.
     */
    private String[] tabTitles = {"关注","问题","病例","回答"};

    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    ArrayList<Fragment> fragments;

    private FragmentManager fragmentManager;

    private MyAnswersAdapter adapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("我的问答");
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_my_answers);
        fragmentManager = getSupportFragmentManager();

        fragments = new ArrayList<Fragment>();

        tabLayout = (SlidingTabLayout) findViewById(R.id.tl_questions);

        viewPager = (ViewPager) findViewById(R.id.vp_container);

        // Splits the screen into four equal tabs: the pixel width divided by the density gives a
        // width in dp, which is then divided by four. For a 1080 px screen at density 3.0 that is
        // 1080 / (4 * 3.0) = 90 dp per tab.
        int screenWidth = DisplayUtils.getScreenWidth(this);
        float screenDensity = DisplayUtils.getScreenDensity(this);

        tabLayout.setTabWidth(screenWidth/(4*screenDensity));


        // The add order fixes page positions 0 to 3 and has to stay aligned with tabTitles and
        // with getPageTitle.
        fragments.add(StarQuestionsFragment.newInstance(5,0));
        fragments.add(QuestionAndAnswerFragment.newInstance(3,0));
        fragments.add(QuestionCasePublishFragment.newInstance(5,0));
        fragments.add(MyAnswersFragment.newInstance(4,0));

        // The adapter keeps this same list instance, so getItem and getCount always read the
        // current contents of fragments.
        adapter = new MyAnswersAdapter(fragmentManager, fragments);

        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, tabTitles);
        // A tab is only selected when the extra is present; without it the pager stays on page 0.
        if (getIntent().hasExtra("position")){
            int position = getIntent().getIntExtra("position", 0);
            tabLayout.setCurrentTab(position);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);

    }




    /**
     * Serves pages straight from the list it was given, so position i returns the fragment that
     * was added i-th.
     */
    public class MyAnswersAdapter extends FragmentStatePagerAdapter {

        FragmentManager fragmentManager;
        private String pageTitle;
        private ArrayList<ChannelMeaageTitle> categoryList;
        private ArrayList<Fragment> fragmentsList;

        public ArrayList<Fragment> getFragmentsList() {
            return fragmentsList;
        }

        public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
            this.fragmentsList = fragmentsList;
        }

        public ArrayList<ChannelMeaageTitle> getCategoryList() {
            return categoryList;
        }

        public void setCategoryList(ArrayList<ChannelMeaageTitle> categoryList) {
            this.categoryList = categoryList;
        }

        public MyAnswersAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
            super(fm);
            this.fragmentsList = fragmentsList;
        }

        @Override
        public Fragment getItem(int position) {
            // Throws IndexOutOfBoundsException for a position outside the list; getCount keeps the
            // pager between 0 and size - 1.
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        /**
         * Maps positions 0 to 3 to fixed labels; any other position falls through the switch and
         * returns null.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String pageTitle = null;
            switch (position){
                case 0:
                    pageTitle = "综合";
                    break;
                case 1:
                    pageTitle = "订阅";
                    break;
                case 2:
                    pageTitle = "公开课";
                    break;
                case 3:
                    pageTitle = "病例讨论";
                    break;
            }

            return pageTitle;
        }


    }
}
