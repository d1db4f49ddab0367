/*
 * Serves pager pages from a fragment list supplied by the caller, titling page 0 通知 and page 1 赞
 * and returning null for any other position. destroyItem has an empty body, so the base class's
 * fragment removal and state saving never run for pages that leave range.
 */
package com.zalralio.h_doctor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class NotificationsManageAdapter extends FragmentStatePagerAdapter {


    FragmentManager fragmentManager;
    private ArrayList<Fragment> fragments;
    private String title;

    public ArrayList<Fragment> getFragmentsList() {
        return fragments;
    }

    /**
     * Replaces the list reference only; the pager learns the new count only when
     * notifyDataSetChanged is called.
     */
    public void setFragmentsList(ArrayList<Fragment> f) {
        this.fragments = f;
    }

    public NotificationsManageAdapter(final FragmentManager fm, final ArrayList<Fragment> f) {
        super(fm);
        fragments = f;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:

                title = "通知";

                break;

            case 1:
                title = "赞";
                break;
        }
        return title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(final int position) {

        return fragments.get(position);

    }

    @Override
    public int getCount() {
        return fragments.size();
    }


}
