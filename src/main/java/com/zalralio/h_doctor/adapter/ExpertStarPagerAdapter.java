/*
 * Supplies a view pager with a caller-supplied list of fragments and fixed titles for the first
 * two tabs. getItem and getCount read the fragments field on every call, so the list passed to the
 * constructor or to setFragmentsList decides the pages. categoryList is only stored and returned
 * here; no paging method reads it.
 */
package com.zalralio.h_doctor.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;

import java.util.ArrayList;

public class ExpertStarPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<ChannelMeaageTitle> categoryList;
    FragmentManager fragmentManager;
    private String title;

    public ArrayList<ChannelMeaageTitle> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<ChannelMeaageTitle> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<Fragment> getFragmentsList() {
        return fragments;
    }

    public void setFragmentsList(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
    }

    public ExpertStarPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();

    }


    /**
     * Only positions 0 and 1 have titles, and the chosen one is also stored in the title field;
     * any other position returns null, so a third fragment would show an untitled tab.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                title = "专家";
                break;
            case 1:
                title = "明星";
                break;
            default:
                return null;
        }
        return title;
    }


    /**
     * The body is empty and does not call the superclass, so FragmentStatePagerAdapter's own
     * removal and state saving for pages leaving the pager never runs.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
