/*
 * Serves a caller-supplied list of fragment instances to a ViewPager2, one page per entry. The
 * list is held by reference, so the page count and pages follow whatever that list holds when the
 * pager asks.
 */
package com.zalralio.h_doctor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentStateAdapter {

    private String[] titles;
    private List<Fragment> fragments;

    public FragmentTabAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    //创建布局方式
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, so position must be below
        // getItemCount().
        return fragments.get(position);
    }

    //多少个子布局
    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
