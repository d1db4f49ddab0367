/*
 * Shows an update prompt as a Sheet. The setters only store the title, version and content text,
 * and onViewCreated copies them into the inflated layout, so they must be set before the view is
 * created. show does this by running the configuration block before show(). The positive button
 * runs the stored listener and then dismisses the sheet.
 */
package net.milazo.android.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import binding.UpdateDialogSheetBinding
import com.maxkeppeler.sheets.core.Sheet

/**
 * 版本更新弹窗：标题、版本号、更新内容，"立即升级"与"忽略"两个按钮
 */
class UpdateDialog : Sheet() {

    override val dialogTag = "UpdateDialog"

    private lateinit var binding: UpdateDialogSheetBinding
    private var titleText: String? = null
    private var versionText: String? = null
    private var contentText: String? = null

    fun titleText(title: String?) {
        this.titleText = title
    }

    fun versionText(version: String?) {
        this.versionText = version
    }

    fun contentText(content: String?) {
        this.contentText = content
    }

    fun onPositive(positiveText: String, positiveListener: () -> Unit) {
        // Fills the button text and listener fields inherited from Sheet, which are read when the
        // positive button is tapped.
        this.positiveText = positiveText
        this.positiveListener = positiveListener
    }

    override fun onCreateLayoutView(): View {
        return UpdateDialogSheetBinding.inflate(layoutInflater).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = titleText
        binding.version.text = versionText
        binding.content.text = contentText
        setButtonPositiveListener {
            // positiveListener is null when onPositive was never called; the sheet is still
            // dismissed.
            positiveListener?.invoke()
            dismiss()
        }
    }

    fun show(ctx: Context, func: UpdateDialog.() -> Unit): UpdateDialog {
        this.windowContext = ctx
        this.func()
        this.show()
        return this
    }
}
