/*
 * Supplies the list-top loading state. It inflates its own top loading layout without attaching it
 * to the container. Like the full-page state, it has Glide load the loading drawable into the
 * layout's icon, then returns the root.
 */
package app.multistate.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.MultStateTopLoadingBinding
import com.bumptech.glide.Glide
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer
import net.milazo.app.R

/**
 * 列表顶部的加载状态
 */
class TopLoadingView : MultiState() {

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        // The view is not attached here; it is returned unattached.
        val binding = MultStateTopLoadingBinding.inflate(inflater, container, false)
        // The request follows the lifecycle of the screen holding the icon, because Glide is
        // started from the view.
        Glide.with(binding.loadingIcon).load(R.drawable.ic_full_loading).into(binding.loadingIcon)
        return binding.root
    }

    override fun onMultiStateViewCreate(view: View) {
    }
}
