/*
 * A click callback that expands the notice item by calling expandNoticeItem(true) on the
 * fragment's vmList.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.View

/**
 * 公告展开点击处理器
 * 点击时展开公告
 */
class NoticeExpandClickListener(private val fragment: XMeetingChannelListFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.vmList.expandNoticeItem(true)
    }
}
