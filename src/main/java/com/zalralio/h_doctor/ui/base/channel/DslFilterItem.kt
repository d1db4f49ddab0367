/*
 * Binds a filter row made of a SwitchView (group) and a RadioGroup (group2) that holds a
 * single-lesson button and a series button. The chosen ids live in startGroupCheckId and
 * endGroupCheckId and are checked again on every bind. state decides which of the two buttons are
 * visible. Each click updates the stored id, passes an event name to BuryUtils.aliBury, and
 * forwards the id to the itemState or switchItemState callback. The with* setters return the item
 * so configuration can be chained.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.view.View
import android.widget.RadioGroup
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zalralio.h_doctor.util.BuryUtils
import net.milazo.android.ui.widget.switchview.SwitchView
import net.milazo.app.R

// 筛选条目
class DslFilterItem : DslAdapterItem() {
    /**
     * 0 shows both buttons, 1 shows only the single-lesson button, and any other value shows only
     * the series button.
     */
    var state: Int = 0

    var startGroupCheckId: Int = 0
    var endGroupCheckId: Int = R.id.public_class_single
    /**
     * Default callbacks do nothing, so the clicks only record state until a caller assigns these.
     */
    var itemState: (Int) -> Unit = {}
    var switchItemState: (Int) -> Unit = {}

    init {
        itemLayoutId = R.layout.item_public_class_filter
    }

    private fun onGroupChecked(view: SwitchView, checkedId: Int) {
        startGroupCheckId = checkedId
        // The event name follows the current type selection in endGroupCheckId, not the switch id
        // that was just checked.
        BuryUtils.aliBury(if (endGroupCheckId == R.id.public_class_single) "公开课_精品课_单节课_Click_最新" else "公开课_精品课_系列课_Click_最新")
        switchItemState(checkedId)

    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        position: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, position, adapterItem, payloads)
        // The switch is checked in a posted runnable, after this bind returns, while group2 below
        // is checked at once.
        itemHolder.post {
            itemHolder.v<SwitchView>(R.id.group)?.check(startGroupCheckId)
        }
        itemHolder.v<RadioGroup>(R.id.group2)?.let { radioGroup ->
            radioGroup.check(endGroupCheckId)
        }
        when (state) {
            0 -> {
                itemHolder.cb(R.id.public_class_single)?.let { it.visibility = View.VISIBLE }
                itemHolder.cb(R.id.public_class_series)?.let { it.visibility = View.VISIBLE }

            }
            1 -> {
                itemHolder.cb(R.id.public_class_single)?.let { it.visibility = View.VISIBLE }
                itemHolder.cb(R.id.public_class_series)?.let { it.visibility = View.GONE }
            }
            else -> {
                itemHolder.cb(R.id.public_class_single)?.let { it.visibility = View.GONE }
                itemHolder.cb(R.id.public_class_series)?.let { it.visibility = View.VISIBLE }
            }
        }
        // The listener is set again on every bind, replacing the previous one.
        itemHolder.v<SwitchView>(R.id.group)?.setOnClickCheckedListener { view, checkedId ->
            onGroupChecked(view, checkedId)
        }

        itemHolder.throttleClick(R.id.public_class_single) {
            // The id is stored before the callback runs, so a rebind that the callback triggers
            // checks the new button.
            endGroupCheckId = R.id.public_class_single
            BuryUtils.aliBury("公开课_精品课_类型_Click_单节课")
            itemState(R.id.public_class_single)
        }
        itemHolder.throttleClick(R.id.public_class_series) {
            endGroupCheckId = R.id.public_class_series
            BuryUtils.aliBury("公开课_精品课_类型_Click_系列课")
            itemState(R.id.public_class_series)
        }
    }

    fun withEndGroupCheckId(_id: Int): DslFilterItem {
        this.endGroupCheckId = _id
        return this
    }

    fun withStartGroupCheckId(_id: Int): DslFilterItem {
        this.startGroupCheckId = _id
        return this
    }

    fun withState(_state: Int): DslFilterItem {
        this.state = _state
        return this
    }
}
