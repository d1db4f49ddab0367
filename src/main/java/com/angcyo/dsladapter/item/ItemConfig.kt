package com.angcyo.dsladapter.item

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder

/**
 * Both hooks have defaults: initItemConfig does nothing, and isFullWidthItem forwards to the
 * package-level function of the same name.
 */
interface ItemConfig {

    /**

    在[DslAdapterItem.onItemBind]界面内, 给用户一个机会, 去重新定义处理.

    一般也可以直接重写[DslAdapterItem.onItemBind]属性和方法去改变行为.

     * */
    fun initItemConfig(
        itemHolder: DslViewHolder,//当前itemView的Holder, 通过它快速定位需要的view
        itemPosition: Int,//当前position
        adapterItem: DslAdapterItem,//当前data
        payloads: List<Any>//刷新的参数
    ) {
    }

    /**[DslAdapterItem.getItemWidthSize]
     * 是否占满整行宽度
     * 重写此方法, 标识当前[DslAdapterItem] 的宽度所占比例*/
    fun isFullWidthItem(item: DslAdapterItem) = com.angcyo.dsladapter.isFullWidthItem(item)

}
