// Small replacement for DslAdapter (com.github.angcyo:DslAdapter), which no registry serves: one list
// entry that names its layout, binds its holder, and carries its insets, group and hover settings.
package com.angcyo.dsladapter

import android.graphics.Color
import android.view.View

open class DslAdapterItem {

    /** The adapter that shows this item, set when the adapter takes it. */
    var itemDslAdapter: DslAdapter? = null

    var itemLayoutId: Int = -1

    var itemTag: String? = null

    var itemData: Any? = null

    /** Space above/below/left/right of the item, drawn by [DslItemDecoration] in [itemDecorationColor]. */
    var itemTopInsert: Int = 0
    var itemBottomInsert: Int = 0
    var itemLeftInsert: Int = 0
    var itemRightInsert: Int = 0
    var itemDecorationColor: Int = Color.TRANSPARENT

    /** Items that share a name here form a group; see [itemGroupParams]. */
    var itemGroups: MutableList<String> = mutableListOf()
    var itemIsGroupHead: Boolean = false

    /** A folded group head hides the rest of its group. */
    var itemGroupExtend: Boolean = true
        set(value) {
            field = value
            itemDslAdapter?.notifyItemsChanged()
        }

    /** Drawn pinned at the top by [HoverItemDecoration] while the list scrolls past it. */
    var itemIsHover: Boolean = itemIsGroupHead

    var itemClick: ((View) -> Unit)? = null

    var itemBindOverride: (itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) -> Unit =
        { _, _, _, _ -> }

    var itemBind: (itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) -> Unit =
        { itemHolder, itemPosition, adapterItem, payloads ->
            onItemBind(itemHolder, itemPosition, adapterItem, payloads)
            itemBindOverride(itemHolder, itemPosition, adapterItem, payloads)
        }

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        onItemBind(itemHolder, itemPosition, adapterItem)
    }

    open fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        val click = itemClick
        if (click == null) {
            itemHolder.itemView.setOnClickListener(null)
            itemHolder.itemView.isClickable = false
        } else {
            itemHolder.clickItem(click)
        }
    }

    /** Where this item stands in its group, worked out from the adapter's current items. */
    val itemGroupParams: ItemGroupParams
        get() {
            val items = itemDslAdapter?.adapterItems ?: listOf(this)
            val group = items.filter { other -> other === this || other.itemGroups.any { it in itemGroups } }
            return ItemGroupParams(group.indexOf(this), this, group)
        }

    /** Asks the adapter to bind this item again. */
    open fun updateAdapterItem(payload: Any? = null) {
        itemDslAdapter?.notifyItemChanged(this, payload)
    }
}

/** A group of items: the item's index in it and the group's members. */
class ItemGroupParams(
    var indexInGroup: Int = -1,
    var currentAdapterItem: DslAdapterItem? = null,
    var groupItems: List<DslAdapterItem> = emptyList()
)

fun ItemGroupParams.isFirstPosition(): Boolean = indexInGroup == 0 && currentAdapterItem != null

fun ItemGroupParams.isLastPosition(): Boolean = currentAdapterItem != null && indexInGroup == groupItems.lastIndex

/** Whether the item takes the whole row in a grid. */
fun isFullWidthItem(item: DslAdapterItem): Boolean = item.itemIsGroupHead || item is DslAdapterStatusItem
