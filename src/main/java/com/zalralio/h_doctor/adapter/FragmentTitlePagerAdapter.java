/*
 * Supplies a ViewPager with fixed fragments and their tab titles, taken by position from two
 * parallel collections. The page count comes from titles, so fragments needs at least as many
 * entries or getItem throws.
 */
package com.zalralio.h_doctor.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTitlePagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    private List<Fragment> fragments;

    public FragmentTitlePagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * The override is empty, so the superclass is never asked to detach a page, and a fragment
     * once shown stays attached when swiped out of range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
