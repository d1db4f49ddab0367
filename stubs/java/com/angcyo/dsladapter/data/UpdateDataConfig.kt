// Small replacement for DslAdapter (com.github.angcyo:DslAdapter), which no registry serves: updating
// the adapter from a new data list, reusing the item that stood at each index where the caller wants.
package com.angcyo.dsladapter.data

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem

class UpdateDataConfig {
    /** The new data, one entry an item. */
    var updateDataList: List<Any?>? = null

    /** Makes the item for one entry: gets the item that stood at that index (or null), the entry and the index. */
    var updateOrCreateItem: (oldItem: DslAdapterItem?, data: Any?, index: Int) -> DslAdapterItem? =
        { oldItem, data, _ -> data as? DslAdapterItem ?: oldItem }

    var adapterCheckLoadMore: (DslAdapter) -> Unit = {}

    var adapterUpdateResult: (DslAdapter) -> Unit = {}
}

fun DslAdapter.updateData(action: UpdateDataConfig.() -> Unit) {
    val config = UpdateDataConfig().apply(action)
    val old = dataItems.toList()
    val items = config.updateDataList.orEmpty().mapIndexedNotNull { index, data ->
        config.updateOrCreateItem(old.getOrNull(index), data, index)
    }
    resetItem(items)
    config.adapterCheckLoadMore(this)
    config.adapterUpdateResult(this)
}
