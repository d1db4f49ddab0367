/*
 * Supplies the empty state shown at the top of a list. The view is inflated from its binding, not
 * attached to the container, and returned as is; nothing is set on it after creation.
 */
package app.multistate.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.EmptyStateBinding2
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * 列表顶部的空状态
 */
class TopEmptyView : MultiState() {

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        // Only the root is kept; the binding object itself is not stored.
        return EmptyStateBinding2.inflate(inflater, container, false).root
    }

    override fun onMultiStateViewCreate(view: View) {
    }
}
