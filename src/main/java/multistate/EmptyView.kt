/*
 * Supplies the whole-page empty state for a MultiStateContainer by inflating the EmptyState layout
 * into the container without attaching it.
 */
package multistate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.EmptyStateBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * 空状态(整页)
 */
class EmptyView : MultiState() {

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return EmptyStateBinding.inflate(inflater, container, false).root
    }

    /**
     * Nothing to set up here, so the layout is shown as inflated.
     */
    override fun onMultiStateViewCreate(view: View) {
    }
}
