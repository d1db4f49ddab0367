// Small replacement for DslAdapter (com.github.angcyo:DslAdapter), which no registry serves: a
// RecyclerView adapter over DslAdapterItem objects, each item naming its own layout and binding; a
// status item stands for the whole list while it is empty, loading or failed.
package com.angcyo.dsladapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class DslAdapter : RecyclerView.Adapter<DslViewHolder>() {

    /** Every item given to the adapter. */
    val dataItems = mutableListOf<DslAdapterItem>()

    /** What the list shows now: the status item alone, or the data items less the folded ones. */
    var adapterItems: List<DslAdapterItem> = emptyList()
        private set

    var dslAdapterStatusItem: DslAdapterStatusItem = DslAdapterStatusItem()
        private set

    var loadMoreEnable = false
        private set

    fun setDslAdapterStatusItem(item: DslAdapterStatusItem) {
        dslAdapterStatusItem = item
        item.itemDslAdapter = this
        notifyItemsChanged()
    }

    fun setLoadMoreEnable(enable: Boolean) {
        loadMoreEnable = enable
    }

    /** Shows the status item in [status] (DslAdapterStatusItem.ADAPTER_STATUS_*), or the data for NONE. */
    fun setAdapterStatus(status: Int) {
        if (dslAdapterStatusItem.itemState == status) return
        dslAdapterStatusItem.itemState = status
        notifyItemsChanged()
    }

    fun getItemData(position: Int): DslAdapterItem? = adapterItems.getOrNull(position)

    /** Replaces the data items, telling the list what moved, came or went. */
    fun resetItem(items: List<DslAdapterItem>) {
        val old = adapterItems
        dataItems.clear()
        dataItems.addAll(items)
        items.forEach { it.itemDslAdapter = this }
        val new = visibleItems()
        adapterItems = new
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = old[o] === new[n]
            // reused items may hold new values: bind them again
            override fun areContentsTheSame(o: Int, n: Int) = false
        }).dispatchUpdatesTo(this)
    }

    /** Works out the shown items again after a status or fold change. */
    fun notifyItemsChanged() {
        adapterItems = visibleItems()
        notifyDataSetChanged()
    }

    fun notifyItemChanged(item: DslAdapterItem, payload: Any? = null) {
        val index = adapterItems.indexOf(item)
        if (index >= 0) notifyItemChanged(index, payload)
    }

    private fun visibleItems(): List<DslAdapterItem> {
        if (!dslAdapterStatusItem.isNoStatus()) return listOf(dslAdapterStatusItem)
        val folded = dataItems.filter { it.itemIsGroupHead && !it.itemGroupExtend }
        return dataItems.filter { item ->
            folded.none { head -> head !== item && item.itemGroups.any { it in head.itemGroups } }
        }
    }

    override fun getItemCount() = adapterItems.size

    override fun getItemViewType(position: Int): Int {
        val item = adapterItems[position]
        return if (item is DslAdapterStatusItem) STATUS_VIEW_TYPE else item.itemLayoutId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DslViewHolder {
        if (viewType == STATUS_VIEW_TYPE) return DslViewHolder(DslAdapterStatusItem.frame(parent))
        return DslViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int, payloads: List<Any>) {
        val item = adapterItems[position]
        item.itemDslAdapter = this
        item.itemBind(holder, position, item, payloads)
    }

    companion object {
        const val STATUS_VIEW_TYPE = -100
    }
}
