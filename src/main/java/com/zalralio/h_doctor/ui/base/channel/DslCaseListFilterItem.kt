/*
 * Adapter item that draws a filter row with a SwitchView, a RadioGroup, two class-type options
 * whose visibility follows state, and a type label. Checked ids and label text are held in fields
 * so every bind restores them, and user actions leave the item through two lambdas: itemState for
 * taps on the label and switchItemState for switch changes. The with methods set fields and return
 * the item for chaining.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.view.View
import android.widget.RadioGroup
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zalralio.h_doctor.util.BuryUtils
import net.milazo.android.ui.widget.switchview.SwitchView
import net.milazo.app.R

/**筛选条目*/
class DslCaseListFilterItem : DslAdapterItem() {

    /**
     * 0 shows both options, 1 shows only public_class_single, and any other value shows only
     * public_class_series.
     */
    var state = 0

    //公开课选中的id
    var startGroupCheckId = 0

    /**
     * Written to tv_doc_type on each bind; a label tap passes on the TextView's current text, not
     * this field.
     */
    var docFilterText = "类型"

    /**
     * Gets the item position and the label text; it does nothing until a caller sets it.
     */
    var itemState: (Int, String) -> Unit = { _, _ -> }

    /**
     * Gets the item position and the newly checked switch id.
     */
    var switchItemState: (Int, Int) -> Unit = { _, _ -> }

    //精品课选中的id
    var endGroupCheckId = R.id.public_class_single

    init {
        itemLayoutId = R.layout.item_common_filter
    }

    fun withState(_state: Int):DslCaseListFilterItem {
        state = _state
        return  this
    }

    fun withStartGroupCheckId(_id: Int): DslCaseListFilterItem {
        startGroupCheckId = _id
        return this
    }

    fun withEndGroupCheckId(_id: Int): DslCaseListFilterItem {
        endGroupCheckId = _id
        return this
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // The SwitchView check and the label text are deferred with post, while the RadioGroup
        // below is checked at once during bind.
        itemHolder.post {
            itemHolder.v<SwitchView>(R.id.group)?.check(startGroupCheckId)
            itemHolder.tv(R.id.tv_doc_type)?.text = docFilterText
        }
        itemHolder.v<RadioGroup>(R.id.group2)?.check(endGroupCheckId)
        //单节班、系列班开关
        when (state) {
            0 -> {
                itemHolder.cb(R.id.public_class_single)?.visibility = View.VISIBLE
                itemHolder.cb(R.id.public_class_series)?.visibility = View.VISIBLE
            }

            1 -> {
                itemHolder.cb(R.id.public_class_single)?.visibility = View.VISIBLE
                itemHolder.cb(R.id.public_class_series)?.visibility = View.GONE
            }

            else -> {
                itemHolder.cb(R.id.public_class_single)?.visibility = View.GONE
                itemHolder.cb(R.id.public_class_series)?.visibility = View.VISIBLE
            }
        }

        // Set again on each bind, so the listener reports the position from the latest bind.
        itemHolder.v<SwitchView>(R.id.group)?.setOnClickCheckedListener { switchView, checkedId ->
            onSwitchChecked(itemPosition, switchView, checkedId)
        }

        //类型item文本点击
        itemHolder.throttleClick(R.id.tv_doc_type) {
            // Resetting to the single option here only changes the field; the RadioGroup shows it
            // on the next bind.
            endGroupCheckId = R.id.public_class_single
            itemState(itemPosition, itemHolder.tv(R.id.tv_doc_type)?.text.toString())
        }

    }

    private fun onSwitchChecked(itemPosition: Int, switchView: SwitchView, checkedId: Int) {
        // Saved so that a later bind checks the same switch again.
        startGroupCheckId = checkedId

        // The event name depends on endGroupCheckId, not on the switch id just checked.
        BuryUtils.aliBury(
            if (endGroupCheckId == R.id.public_class_single) "公开课_精品课_单节课_Click_最新"
            else "公开课_精品课_系列课_Click_最新"
        )
        // Called after the tracking event, with the position captured when the item was bound.
        switchItemState(itemPosition, checkedId)
    }
}
