/*
 * Feeds a view pager with a caller-supplied list of fragments, one page each. The first page and
 * the second get fixed titles, and any later position gets a null title. destroyItem is overridden
 * with an empty body, so the superclass's removal of pages that leave the pager does not run.
 */
package com.zalralio.h_doctor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;

import java.util.ArrayList;

public class InvitePeopleAdapter  extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<ChannelMeaageTitle> categories;
    private String title;
    FragmentManager fragmentManager;

    public ArrayList<Fragment> getFragmentsList() {
        return fragments;
    }

    /**
     * Replacing the list does not notify the pager; the caller must call notifyDataSetChanged for
     * the new count to take effect.
     */
    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragments = fragmentsList;
    }

    public ArrayList<ChannelMeaageTitle> getCategoryList() {
        return categories;
    }

    public void setCategoryList(ArrayList<ChannelMeaageTitle> categoryList) {
        this.categories = categoryList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
    public InvitePeopleAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
        super(fm);
        this.fragments = fragmentsList;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // Positions beyond the two cases keep this null as their title.
        String pageTitle = null;
        switch (position) {
            case 0:
                pageTitle = "专家";
                break;
            case 1:
                pageTitle = "明星";
                break;
            default:
                break;
        }
        return pageTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
