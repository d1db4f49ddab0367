/*
 * Holds the pages of a ViewPager2 in three parallel lists: fragment instances, titles and long
 * ids, kept index-aligned by every add, move and remove method. The chainable mutators only change
 * the lists, and apart from clear none of them notifies the adapter, so callers must signal the
 * change afterward. FragmentStateAdapter reads the pages through createFragment, getItemCount,
 * getItemId and containsItem, and the ids let it match saved page state to pages after reordering.
 * generateFragment is a separate factory that maps a channel item to a fragment, which callers
 * then pass to addFragment.
 */
package com.zalralio.h_doctor.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zalralio.h_doctor.beans.ChannelMeaageTitle;
import com.zalralio.h_doctor.models.UserLearnChannelResponse;
import com.zalralio.h_doctor.ui.fragment.KnowlegeFragment;
import com.zalralio.h_doctor.ui.home.channel.classify.ClassifyNewsFragment;
import com.zalralio.h_doctor.ui.home.channel.recommend.RecommendDocFragment;
import com.zalralio.h_doctor.ui.home.channel.surgery.SurgeryFragment;
import com.zalralio.h_doctor.ui.home.channel.weektop.WeekTopFragment;
import com.zalralio.h_doctor.ui.home.subscribe.SubscribeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChannelPagerAdapter2 extends FragmentStateAdapter {

    /**
     * The three lists are parallel: index i of each describes the same page, so any change must be
     * made to all three at the same index.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private final List<Long> itemIds = new ArrayList<>();

    public ChannelPagerAdapter2(@NonNull Fragment fragment) {
        super(fragment);
    }

    /**
     * A null fragment is ignored and no title or id is added, so the lists stay the same length.
     */
    public ChannelPagerAdapter2 addFragment(Fragment fragment, String title, long id) {
        if (fragment != null){
            fragments.add(fragment);
            titles.add(title);
            itemIds.add(id);
        }
        return this;
    }
    /**
     * Inserts at position and shifts later pages right; a position equal to the current size
     * appends. Out-of-range positions and null fragments leave all lists unchanged. Example: pages
     * [A,B] with addFragment(1, C, …) become [A,C,B].
     */
    public ChannelPagerAdapter2 addFragment(int position, Fragment fragment, String title, long id) {
        if (fragment != null && position >= 0 && position <= fragments.size()){
            fragments.add(position, fragment);
            titles.add(position,title);
            itemIds.add(position,id);
        }
        return this;
    }

    /**
     * Exchanges the two pages instead of shifting the ones between them: for [A,B,C,D],
     * moveFragment(0, 2) gives [C,B,A,D]. Indexes are not range-checked, so an invalid one makes
     * Collections.swap throw IndexOutOfBoundsException.
     */
    public ChannelPagerAdapter2 moveFragment(int fromIndex, int toIndex) {
        if (fromIndex != toIndex) {
            Collections.swap(fragments, fromIndex, toIndex);
            Collections.swap(titles, fromIndex, toIndex);
            Collections.swap(itemIds, fromIndex, toIndex);
        }
        return this;
    }

    /**
     * Removes the page at fromIndex and reinserts it at toIndex, shifting the pages between by
     * one: for [A,B,C,D], moveFragment2(0, 2) gives [B,C,A,D]. toIndex is applied to the list
     * after the removal.
     */
    public ChannelPagerAdapter2 moveFragment2(int fromIndex, int toIndex) {
        if (fromIndex != toIndex) {
            Fragment fragment = fragments.remove(fromIndex);
            fragments.add(toIndex, fragment);

            String title = titles.remove(fromIndex);
            titles.add(toIndex, title);

            Long itemId = itemIds.remove(fromIndex);
            itemIds.add(toIndex, itemId);
        }
        return this;
    }

    /**
     * Same remove-and-reinsert as moveFragment2 with toIndex 0, so [A,B,C] with fromIndex 2 gives
     * [C,A,B]. fromIndex must be a valid index or remove throws.
     */
    public ChannelPagerAdapter2 moveFragmentToFirst(int fromIndex) {
        Fragment fragment = fragments.remove(fromIndex);
        fragments.add(0, fragment);

        String title = titles.remove(fromIndex);
        titles.add(0, title);

        Long itemId = itemIds.remove(fromIndex);
        itemIds.add(0, itemId);
        return this;
    }

    public ChannelPagerAdapter2 removeFragment(int position) {
        if (position >= 0 && position < fragments.size()) {
            fragments.remove(position);
            titles.remove(position);
            itemIds.remove(position);
        }
        return this;
    }
    public void clear(){
        fragments.clear();
        titles.clear();
        itemIds.clear();
        // Unlike the other mutators, clear sends the notification itself because the page count
        // drops to zero.
        notifyDataSetChanged();

    }
    /**
     * Returns the live list, not a copy; changes made through it skip the titles and ids lists and
     * break their alignment.
     */
    public List<Fragment> getFragmentList() {
        return fragments;
    }

    public List<Long> getIds(){
        return itemIds;
    }

    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }
    /**
     * FragmentStateAdapter uses getItemId and containsItem together to decide which saved pages
     * still exist after a data change, so both read the same itemIds list.
     */
    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }
    /**
     * Returns -1 when the id is absent; with duplicate ids only the first match is returned.
     */
    public int getIndexById(long id){
        return itemIds.indexOf(id);
    }

    /**
     * Type 3 items pick a fragment by channelId: 0 gets a SubscribeFragment built from a
     * ChannelMeaageTitle holding the id and name, while 253, 251 and 255 each get their own
     * fragment class and any other id gets a ClassifyNewsFragment. Type 2 gets a WeekTopFragment,
     * and every other type falls back to ClassifyNewsFragment. bean must be non-null.
     */
    public Fragment generateFragment(UserLearnChannelResponse.UserChannelVosItem bean) {
        Fragment fragment;
        if (bean.type == 3) {
            if (bean.channelId == 0){
                ChannelMeaageTitle mChannelMeaageTitle = new ChannelMeaageTitle();
                mChannelMeaageTitle.channelId = bean.channelId;
                mChannelMeaageTitle.channelName = bean.name;
                fragment = SubscribeFragment.Companion.newInstance(mChannelMeaageTitle);
            }else if (bean.channelId == 253) {
                fragment = RecommendDocFragment.newInstance(bean.channelId, bean.name);
            } else if(bean.channelId == 251) {
                fragment = SurgeryFragment.newInstance(bean.channelId, bean.name);
            }else if(bean.channelId == 255) {
                fragment = new KnowlegeFragment();
            }else {
                fragment = ClassifyNewsFragment.newInstance(bean.channelId, bean.name);
            }
        } else {
            if (bean.type == 2) {
                fragment = WeekTopFragment.newInstance(bean.channelId, bean.name);
            } else {
                fragment = ClassifyNewsFragment.newInstance(bean.channelId, bean.name);
            }
        }
        return fragment;
    }



}
