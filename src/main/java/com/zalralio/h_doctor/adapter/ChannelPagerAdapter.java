/*
 * Supplies a ViewPager with a fixed list of fragments and takes each page's title from that
 * fragment's own arguments. The category list is stored and returned through its getter and
 * setter, but no paging method reads it.
 */
package com.zalralio.h_doctor.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;

import java.util.ArrayList;

public class ChannelPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private ArrayList<ChannelMeaageTitle> categories;
    private ArrayList<Fragment> fragments;
    FragmentManager fragmentManager;
    private String subtitle;

    public ChannelPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public ChannelPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<ChannelMeaageTitle> categories) {
        super(fm);
        this.fragments = fragments;
        this.categories = categories;
    }

    /**
     * The body is empty, so a page that scrolls out of range is not detached, and its fragment and
     * view stay in the FragmentManager.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public ArrayList<ChannelMeaageTitle> getCategoryList() {
        return this.categories;
    }

    public int getCount() {
        return this.fragments.size();
    }

    public ArrayList<Fragment> getFragmentsList() {
        return this.fragments;
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public CharSequence getPageTitle(int position) {
        // Each fragment must carry an arguments Bundle holding a String under "name". If the
        // Bundle is missing, this line throws, and if the key is missing, the title is null.
        return (String) this.fragments.get(position).getArguments().get("name");
    }

    public void setCategoryList(ArrayList<ChannelMeaageTitle> categoryList) {
        this.categories = categoryList;
    }

    public void setFragmentsList(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }
}
