/*
 * Binds spacing for a document row in a DslAdapter list. It hides the top spacer on the first item
 * and sets a bottom inset between rows.
 */
package com.zalralio.h_doctor.ui.meeting

import android.view.View
import androidx.core.view.isVisible
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.isLastPosition
import com.zalralio.h_doctor.ui.base.channel.DslDocumentItem
import com.zalralio.h_doctor.view.extension.dp2px
import net.milazo.app.R

internal class DocumentSpacingRenderer(
    private val documentItem: DslDocumentItem,
) : (
    DslViewHolder, Int, DslAdapterItem, List<Any>
) -> Unit {
    override fun invoke(
        itemHolder: DslViewHolder,
        itemIndex: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        // The top spacer shows on every item except the first, so the list has no leading gap.
        itemHolder.v<View>(R.id.space_top)?.isVisible = !documentItem.isFirst
        // The last item in its group gets no bottom inset, and every other item gets 5dp converted
        // to pixels.
        documentItem.itemBottomInsert =
            if (documentItem.itemGroupParams.isLastPosition()) 0 else dp2px(5f)
    }
}
