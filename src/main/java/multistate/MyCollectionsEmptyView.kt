/*
 * Supplies the empty state for the my-collections page by inflating its own layout into the
 * MultiStateContainer without attaching it (attachToParent is false).
 */
package multistate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.MycollectionsXmultStateEmptyBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * 我的收藏空状态
 */
class MyCollectionsEmptyView : MultiState() {

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return MycollectionsXmultStateEmptyBinding.inflate(inflater, container, false).root
    }

    override fun onMultiStateViewCreate(view: View) {
    }
}
