/*
 * Supplies the whole-page error state for a MultiStateContainer, keeping the inflated binding so
 * that retry can reach the layout's retry button.
 */
package multistate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.binding.XmultStateErrorBinding
import com.zy.multistatepage.MultiState
import com.zy.multistatepage.MultiStateContainer

/**
 * 错误状态(整页)，点击重试回调 retry
 */
open class ErrorView : MultiState() {

    private var binding: XmultStateErrorBinding? = null

    override fun onCreateMultiStateView(
        context: Context,
        inflater: LayoutInflater,
        container: MultiStateContainer
    ): View {
        return XmultStateErrorBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onMultiStateViewCreate(view: View) {
    }

    //重试
    fun retry(callBack: () -> Unit) {
        // Does nothing while binding is still null, that is before onCreateMultiStateView has run;
        // each later call replaces the previous click callback.
        binding?.retry?.setOnClickListener { callBack.invoke() }
    }
}
