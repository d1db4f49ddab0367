/*
 * Feeds a fixed list of fragments to a ViewPager and titles each tab by its fragment class.
 * getItem and getCount read fragmentsList directly, so each page is the exact fragment instance
 * the caller supplied. destroyItem does nothing here, so pages are never removed once they have
 * been created.
 */
package com.zalralio.h_doctor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.zalralio.h_doctor.ui.fragment.VideoDescriptionFragment;
import com.zalralio.h_doctor.ui.fragment.VideoDiscussionFragment;
import com.zalralio.h_doctor.ui.fragment.VideoHostMsgsFragment;
import com.zalralio.h_doctor.ui.fragment.VideoLiveVoteFragment;

import java.util.ArrayList;

public class VideoDetailPagerAdapter extends FragmentPagerAdapter {



    FragmentManager fragmentManager;
    private ArrayList<ChannelMeaageTitle> categoryList;
    private ArrayList<Fragment> fragmentsList;
    private String pageTitleText;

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

    /**
     * The fragment list is kept by reference. Its order sets the tab order and the page titles.
     */
    public VideoDetailPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentsList=fragmentList;
    }

    /**
     * The title is chosen with instanceof, so VideoDiscussionFragment gives "讨论区". A fragment of
     * any other class gets a null title.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle =null;

        if (fragmentsList.get(position) instanceof VideoDescriptionFragment) {
            pageTitle ="简介";
        } else if (fragmentsList.get(position) instanceof VideoHostMsgsFragment) {
            pageTitle ="主播厅";
        } else if (fragmentsList.get(position) instanceof VideoDiscussionFragment) {
            pageTitle ="讨论区";
        } else if (fragmentsList.get(position) instanceof VideoLiveVoteFragment) {
            pageTitle ="投票/活动";
        }
        return pageTitle;
    }

    // 不销毁页面，保留各个fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


    /**
     * Returns the caller's own fragment instance at that index and never builds a new one.
     */
    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }
}
