/*
 * A click callback that passes any click on its view to the fragment's loadMoreData.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.View

/**
 * 加载更多点击处理器
 * 点击时触发加载更多数据
 */
class LoadMoreClickListener(private val fragment: XMeetingChannelListFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.loadMoreData()
    }
}
