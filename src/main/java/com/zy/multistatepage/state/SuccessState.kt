/*
 * Supplies the success state for the multi-state container as a bare, empty View that needs no
 * setup after it is created.
 */
package com.zy.multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiState

/**
 * 空白状态View工厂
 *
 */
class SuccessState:MultiState() {

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        // Each call builds a new plain View, with no layout inflated.
        return View(context)
    }

    override fun onMultiStateViewCreate(view: View) {
        // 空白View无需处理
    }
}
