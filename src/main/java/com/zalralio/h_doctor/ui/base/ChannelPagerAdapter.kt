/*
 * Holds the pages of a ViewPager2 as three parallel lists of fragment, title and channel id, all
 * kept at the same index, so every mutator changes all three together. ViewPager2 takes fragments
 * and the page count from the fragment list, and it uses the channel ids as stable item ids.
 * Mutators return the adapter so calls can be chained. Only clear calls notifyDataSetChanged, so
 * after an add, remove or move the caller decides when to notify the adapter.
 */
package com.zalralio.h_doctor.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.Collections

/**
 * 滑动页面适配器
 * */
class ChannelPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Index i here always pairs with titles[i] and channelIds[i]; createFragment hands these
     * instances out as they are.
     */
    private val fragments = mutableListOf<Fragment>()

    //页面所拥有的标题
    private val titles = mutableListOf<String?>()

    //频道所拥有的专属标识id
    private val channelIds = mutableListOf<Long>()

    /**
     * Returns the live backing list, so any change made through it must be matched in titles and
     * channelIds to keep the three lengths equal.
     */
    fun getFragmentList(): MutableList<Fragment> = fragments

    fun getIds(): List<Long> = channelIds

    /**
     * Gives -1 when no channel has this id; if ids repeat, it gives the first match.
     */
    fun getIndexById(id: Long): Int = channelIds.indexOf(id)

    /**
     * FragmentStateAdapter asks this for an item id to decide whether a kept fragment still
     * belongs to a page.
     */
    override fun containsItem(itemId: Long): Boolean {
        return channelIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount() = fragments.size

    /**
     * The channel id doubles as the stable item id, so ids need to be unique for ViewPager2 to
     * tell pages apart.
     */
    override fun getItemId(position: Int): Long = channelIds[position]

    fun getPageTitle(position: Int): CharSequence? = titles[position]

    /**
     * A null page adds nothing, not even the title or id, so the three lists stay the same length.
     */
    fun addFragment(page: Fragment?, title: String?, id: Long): ChannelPagerAdapter {
        page?.also {
            fragments.add(it)
            titles.add(title)
            channelIds.add(id)
        }
        return this
    }

    fun addFragment(
        index: Int,
        page: Fragment?,
        title: String?,
        id: Long,
    ): ChannelPagerAdapter {
        page?.also {
            // An index equal to size appends; any other out-of-range index is ignored without
            // error.
            if (index >= 0 && index <= fragments.size) {
                fragments.add(index, it)
                titles.add(index, title)
                channelIds.add(index, id)
            }
        }
        return this
    }

    fun removeFragment(index: Int): ChannelPagerAdapter {
        if (index >= 0 && index < fragments.size) {
            fragments.removeAt(index)
            titles.removeAt(index)
            channelIds.removeAt(index)
        }
        return this
    }

    /** 交换2个位置的Fragment */
    fun moveFragment(fromPosition: Int, toPosition: Int): ChannelPagerAdapter {
        // Swaps in place, so pages in between do not move: [A,B,C] with 0 and 2 becomes [C,B,A].
        if (fromPosition != toPosition) {
            // 使用Collections类的swap方法来交换系统页面Fragment对应的位置
            Collections.swap(fragments, fromPosition, toPosition)
            Collections.swap(titles, fromPosition, toPosition)
            Collections.swap(channelIds, fromPosition, toPosition)
        }
        return this
    }

    /** 直接移动[fromPosition]中的页面到[toPosition] */
    fun moveFragment2(fromPosition: Int, toPosition: Int): ChannelPagerAdapter {
        // Remove then insert, so toPosition counts in the list after removal: [A,B,C] moving 0 to
        // 2 gives [B,C,A].
        if (fromPosition != toPosition) {
            fragments.removeAt(fromPosition).also {
                fragments.add(toPosition, it)
            }
            titles.removeAt(fromPosition).also {
                titles.add(toPosition, it)
            }
            channelIds.removeAt(fromPosition).also {
                channelIds.add(toPosition, it)
            }
        }
        return this
    }

    /**快速置顶页面*/
    fun moveFragmentToFirst(fromPosition: Int): ChannelPagerAdapter {
        // fromPosition must be a valid index, because removeAt throws otherwise; earlier pages
        // shift down by one, so [A,B,C] from 2 gives [C,A,B].
        fragments.removeAt(fromPosition).also {
            fragments.add(0, it)
        }
        titles.removeAt(fromPosition).also {
            titles.add(0, it)
        }
        channelIds.removeAt(fromPosition).also {
            channelIds.add(0, it)
        }
        return this
    }

    fun clear() {
        fragments.clear()
        titles.clear()
        channelIds.clear()
        notifyDataSetChanged()
    }
}
