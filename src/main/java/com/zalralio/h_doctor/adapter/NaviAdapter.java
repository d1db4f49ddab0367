/*
 * Supplies a ViewPager with fragments from a list the caller provides, one page per fragment, in
 * list order. Only the first four positions have fixed tab titles.
 */
package com.zalralio.h_doctor.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;

import java.util.ArrayList;

public class NaviAdapter extends FragmentStatePagerAdapter {

    private String pageTitle;
    private ArrayList<ChannelMeaageTitle> categoryList;

    public ArrayList<Fragment> getFragmentsList() {
        return fragmentsList;
    }

    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragmentsList = fragmentsList;
    }

    private ArrayList<Fragment> fragmentsList;
    FragmentManager fragmentManager;

    public ArrayList<ChannelMeaageTitle> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<ChannelMeaageTitle> categoryList) {
        this.categoryList = categoryList;
    }

    public NaviAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
        super(fm);
        this.fragmentsList = fragmentsList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        // Positions 0 to 3 get fixed titles; any other position returns null, so a fifth fragment
        // has no tab label.
        switch (position) {
            case 0:
                title = "综合";
                break;
            case 1:
                title = "订阅";
                break;
            case 2:
                title = "公开课";
                break;
            case 3:
                title = "病例讨论";
                break;
            default:
                break;
        }

        return title;
    }

    /**
     * The empty body skips FragmentStatePagerAdapter's own handling when a page leaves the window,
     * so that fragment is not removed and its state is not saved there.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so the list must hold one fragment per page in display
        // order.
        return fragmentsList.get(position);


    }

    @Override
    public int getCount() {
        // The page count follows the size of the fragment list, not the number of titles.
        return fragmentsList.size();
    }

}
