/*
 * Supplies the tabs of the video detail page as a FragmentPagerAdapter over a fragment list built
 * by the caller. getCount and getItem read that list directly, and getPageTitle names each tab by
 * its fragment's class. destroyItem is left empty, so pages are never detached.
 */
package com.zalralio.h_doctor.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.zalralio.h_doctor.ui.fragment.VideoDescriptionFragment;
import com.zalralio.h_doctor.ui.fragment.VideoDiscussionFragment;
import com.zalralio.h_doctor.ui.fragment.VideoHostMsgsFragment;
import com.zalralio.h_doctor.ui.fragment.VideoLiveVoteFragment;

import java.util.ArrayList;

/**
 * 视频详情页的适配器
 */
public class VideoPagerAdapter extends FragmentPagerAdapter {
    FragmentManager fragmentManager;
    private String tag;
    private ArrayList<Fragment> fragments;
    private ArrayList<ChannelMeaageTitle> categoryList;//频道标题

    public ArrayList<Fragment> getFragmentsList() {
        return fragments;
    }

    /**
     * Replaces the list reference only; it does not call notifyDataSetChanged.
     */
    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragments = fragmentsList;
    }

    public ArrayList<ChannelMeaageTitle> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<ChannelMeaageTitle> categoryList) {
        this.categoryList = categoryList;
    }

    public VideoPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the fragment class, not the position, so the list sets the tab order. Any
        // other fragment type gets a null title.
        if (fragments.get(position) instanceof VideoDescriptionFragment){
            return "简介";
        }else if (fragments.get(position) instanceof VideoHostMsgsFragment){
            return "主播厅";
        }else if (fragments.get(position) instanceof VideoDiscussionFragment){
            return "讨论区";
        }else if (fragments.get(position) instanceof VideoLiveVoteFragment){
            return "投票/活动";
        }

        return null;
    }

    /**
     * The empty body skips FragmentPagerAdapter's detach, so fragments scrolled away stay attached
     * along with their views.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
