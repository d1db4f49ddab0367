/*
 * Subscribes to the entry given as p2 through nested callbacks: the checkLogin block runs
 * checkNotifyPermission, and that block calls postDocSub.
 */
package com.zalralio.h_doctor.ui.meeting

import com.zalralio.h_doctor.view.extension.checkLogin
import com.zalralio.h_doctor.view.extension.checkNotifyPermission

class DocSubscribeHandler(private val fragment: XMeetingChannelListFragment) :
    Function2<Int, Number?, Unit> {
    override fun invoke(p1: Int, p2: Number?) {
        checkLogin {
            checkNotifyPermission(
                fragment.context,
                "为了成功提醒您，去开启系统通知权限？",
                "好的",
                "放弃",
                false
            ) {
                fragment.vmList.postDocSub(p2, 30, 1) {
                    // This runs only as postDocSub's completion callback, so the view model's
                    // subscribed state changes after the post, not before it.
                    fragment.vmList.updateDocSubState(p2)
                }
            }
        }
    }
}
