/*
 * Pager adapter over a caller-supplied list of fragments, with fixed tab titles for the first two
 * pages and null for any later one. Fragments are returned from the list by position. The empty
 * destroyItem skips the state adapter's own removal step when pages scroll away.
 */
package com.zalralio.h_doctor.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private String title;

    public TabPagerAdapter(FragmentManager fm,
                           ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;


    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position){
            case 0:
                title = "通知";
                break;
            case 1:
                title = "赞";
                break;
            default:
                break;
        }
        return title;
    }


    public ArrayList<Fragment> getFragmentsList() {
        return fragments;
    }

    /**
     * Swaps the backing list without calling notifyDataSetChanged; the pager only picks up a new
     * count after that is called.
     */
    public void setFragmentsList(ArrayList<Fragment> list) {
        fragments = list;
    }

    // Pages are never destroyed
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
