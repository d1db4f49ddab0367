/*
 * Supplies a fixed list of fragments to a pager: page count and page contents come straight from
 * the fragments list, and each page title is read from that fragment's arguments under the key
 * "name". The category list is only stored and handed back through its getter; no paging method
 * reads it. The list is held as given, so it must keep the same order and size while the pager
 * shows it.
 */
package com.zalralio.h_doctor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;

import java.util.ArrayList;

/**
 * 文章页面滑动适配器
 *
 */
public class ArticleAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private ArrayList<ChannelMeaageTitle> categories;

    FragmentManager fragmentManager;
    private String title;

    public ArrayList<Fragment> getFragmentsList() {
        return fragments;
    }

    public void setFragmentsList(ArrayList<Fragment> fragmentsList) {
        this.fragments = fragmentsList;
    }

    public ArrayList<ChannelMeaageTitle> getCategoryList() {
        return categories;
    }

    public void setCategoryList(ArrayList<ChannelMeaageTitle> categoryList) {
        this.categories = categoryList;
    }

    public ArticleAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList,
                          ArrayList<ChannelMeaageTitle> categoryList) {
        super(fm);
        this.fragments = fragmentsList;
        this.categories = categoryList;
    }


    /**
     * Leaves categories null, so getCategoryList returns null for adapters built this way.
     */
    public ArticleAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
        super(fm);
        this.fragments = fragmentsList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment needs an arguments bundle, or this line throws; a bundle without "name"
        // gives a null title, and a non-String value throws ClassCastException.
        return (String)fragments.get(position).getArguments().get("name");
    }

    // Pages are kept alive; nothing is destroyed here
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
