/*
 * Shows a privacy-agreement prompt as a Sheet. The title and page URL are stored by the setters
 * and applied in onViewCreated, so show runs the configuration block first. The positive button
 * runs the stored listener and then dismisses.
 */
package net.milazo.android.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import binding.PrivacyDialogSheetBinding
import com.maxkeppeler.sheets.core.Sheet

/**
 * 隐私协议弹窗：标题和协议网页，"同意"与"拒绝"两个按钮
 */
class PrivacyDialog : Sheet() {

    override val dialogTag = "PrivacyDialog"

    private lateinit var binding: PrivacyDialogSheetBinding
    private var titleText: String? = null
    private var contentUrl: String? = null

    fun titleText(title: String?) {
        this.titleText = title
    }

    fun contentUrl(url: String?) {
        this.contentUrl = url
    }

    fun onPositive(positiveText: String, positiveListener: () -> Unit) {
        this.positiveText = positiveText
        // Sets the Sheet's inherited button text and listener, which are read when the positive
        // button is tapped.
        this.positiveListener = positiveListener
    }

    override fun onCreateLayoutView(): View {
        return PrivacyDialogSheetBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = titleText
        // A null URL leaves the WebView unloaded.
        contentUrl?.let { binding.webView.loadUrl(it) }
        setButtonPositiveListener {
            positiveListener?.invoke()
            dismiss()
        }
    }

    fun show(ctx: Context, func: PrivacyDialog.() -> Unit): PrivacyDialog {
        this.windowContext = ctx
        this.func()
        this.show()
        return this
    }
}
