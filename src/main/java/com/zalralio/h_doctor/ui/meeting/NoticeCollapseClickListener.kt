/*
 * A click callback that collapses the notice item by calling expandNoticeItem(false) on the
 * fragment's vmList.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.View

/**
 * 公告收缩点击处理器
 * 点击时收缩公告
 */
class NoticeCollapseClickListener(private val fragment: XMeetingChannelListFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.vmList.expandNoticeItem(false)
    }
}
