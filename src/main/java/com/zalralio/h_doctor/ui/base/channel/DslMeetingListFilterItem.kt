/*
 * A list header row that holds the filter controls: a SwitchView for the first group, a RadioGroup
 * for the second, and two tappable labels for document type and time. Callers set it up through
 * the chained with* setters and the label fields. Each bind then pushes that state into the views
 * and wires the listeners. User actions reach the caller only through the three callback lambdas,
 * which get the adapter position captured at bind time. The item's own fields keep the latest
 * selections, so a rebind restores them.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zalralio.h_doctor.util.BuryUtils
import net.milazo.android.ui.widget.switchview.SwitchView
import net.milazo.app.R

class DslMeetingListFilterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.item_common_filter
    }

    // 开始分组选中的Id
    var startGroupCheckId = 0

    // 结束分组选中的Id
    var endGroupCheckId = R.id.public_class_single

    // 状态
    var state = 0

    // 文档类型
    var docFilterText = "类型"

    /**
     * The label text for the time filter, written into the view on every bind.
     */
    var timeFilterText = "时间"

    var itemDocState: (Int, String) -> Unit = { _, _ -> }

    // 时间类型
    var itemTimeState: (Int, String) -> Unit = { _, _ -> }

    var switchItemState: (Int, Int) -> Unit = { _, _ -> }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // Run through post, so the first-group check and the label texts are applied after this
        // bind returns, not right away.
        itemHolder.post {
            val switchView = itemHolder.v<SwitchView>(R.id.group)
            switchView?.check(startGroupCheckId)

            itemHolder.tv(R.id.tv_doc_type)?.text = docFilterText
            itemHolder.tv(R.id.tv_time_type)?.text = timeFilterText
            itemHolder.tv(R.id.tv_time_type)?.isVisible = true
        }


        val group2 = itemHolder.v<RadioGroup?>(R.id.group2)
        group2?.check(endGroupCheckId)

        // A state of 0 shows both second-group options, 1 shows only the single option, and any
        // other value shows only the series option.
        when (state) {
            0 -> {
                itemHolder.cb(R.id.public_class_single)?.isVisible = true
                itemHolder.cb(R.id.public_class_series)?.isVisible = true
            }
            1 -> {
                itemHolder.cb(R.id.public_class_single)?.isVisible = true
                itemHolder.cb(R.id.public_class_series)?.isVisible = false
            }
            else -> {
                itemHolder.cb(R.id.public_class_single)?.isVisible = false
                itemHolder.cb(R.id.public_class_series)?.isVisible = true
            }
        }
        itemHolder.v<SwitchView>(R.id.group)?.setOnClickCheckedListener { _, checkedId ->
            startGroupCheckId = checkedId
            // The event name depends on the second-group selection at click time, and either label
            // tap resets that selection to the single option.
            BuryUtils.aliBury(if (endGroupCheckId == R.id.public_class_single) "公开课_精品课_单节课_Click_最新" else "公开课_精品课_系列课_Click_最新")
            switchItemState.invoke(itemPosition, checkedId)
        }

        itemHolder.throttleClick(R.id.tv_doc_type) {
            // 文档类型
            endGroupCheckId = R.id.public_class_single
            // If the label view is missing, the null text becomes the string "null".
            itemDocState.invoke(itemPosition, itemHolder.tv(R.id.tv_doc_type)?.text.toString())
        }
        itemHolder.throttleClick(R.id.tv_time_type) {
            // 时间类型
            endGroupCheckId = R.id.public_class_single
            itemTimeState.invoke(itemPosition, itemHolder.tv(R.id.tv_time_type)?.text.toString())
        }
    }

    /**
     * 设置第二组的选中id
     */
    fun withEndGroupCheckId(_id: Int): DslMeetingListFilterItem {
        // This is only stored here; the RadioGroup shows it at the next bind.
        endGroupCheckId = _id
        return this
    }

    /**
     * 设置第一组的选中id
     */
    fun withStartGroupCheckId(_id: Int): DslMeetingListFilterItem {
        startGroupCheckId = _id
        return this
    }

    /**
     * 设置状态
     */
    fun withState(_state: Int): DslMeetingListFilterItem {
        state = _state
        return this
    }
}
