/*
 * Supplies pages to a fragment pager from a list of fragments, one page per entry, with page
 * titles taken from a fixed switch on position. The category list is only stored and returned here
 * and plays no part in paging.
 */
package com.zalralio.h_doctor.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;

import java.util.ArrayList;

public class ChannelFragmentPagerAdapter extends FragmentStatePagerAdapter {
	private ArrayList<Fragment> fragments; // 每个Fragment对应一个Page
	private ArrayList<ChannelMeaageTitle> categoryList;
	FragmentManager fragmentManager;
	private String title;

	public ChannelFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
		
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
	}

	public ArrayList<ChannelMeaageTitle> getCategoryList() {
		return this.categoryList;
	}

	@Override
	public int getCount() {
		// The page count follows whatever fragment list is currently held, including one swapped
		// in through setFragmentsList.
		return fragments.size();
	}

	public ArrayList<Fragment> getFragmentsList() {
		return this.fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Positions 0 to 3 map to fixed titles; any other position falls through and yields null.
		switch (position) {
		case 0:
		      return "综合";
		 
		    case 1:
		        return "订阅";

		    case 2:
		      return "公开课";
		    case 3:
		        return "病例讨论";
		 }

		return null;
	}
	
	 public void setCategoryList(ArrayList<ChannelMeaageTitle> categoryList){
		 this.categoryList = categoryList;
		 }
	 
	 
	 public void setFragmentsList(ArrayList<Fragment> fragment){
		 this.fragments = fragment;
		 

		 
		 }

	
	
}
