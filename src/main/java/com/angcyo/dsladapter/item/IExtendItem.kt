/*
 * Wires an expand/fold arrow into an item's bind step. initExtendItem sets the arrow's resting
 * angle from the item's itemGroupExtend flag. It then registers a click handler on the whole item
 * view or on a chosen view. That handler calls rotateArrow, which animates the arrow by a relative
 * angle and then flips the flag.
 */
package com.angcyo.dsladapter.item

import androidx.annotation.IdRes
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.containsPayload

/**
 * 需要扩张的Item, 一般都会用到此配置, 配置起来也方便
 * Extend? or Fold?
 */
interface IExtendItem : ItemConfig {

    fun initExtendItem(
        itemHolder: DslViewHolder,//当前itemView的Holder, 通过它快速定位需要的view
        position: Int,//当前position
        adapterItem: DslAdapterItem,//当前data
        payloads: List<Any>,//刷新的参数
        //以上参数必须参加

        //箭头控件Id
        @IdRes arrowViewId: Int,
        //点击箭头图标展开还是折叠的控件Id, 如果为-1, 则点击itemView, 否则点击[clickViewId]
        @IdRes clickViewId: Int = -1,

        //展开时箭头的角度
        extendRotation: Float = 0f,
        //折叠时箭头的角度
        foldRotation: Float = 180f,

        //折叠时点击箭头(去展开), 旋转的角度
        rotationIfExtend: Float = 180f,
        //展开时点击箭头(去折叠), 旋转的角度
        rotationIfFold: Float = 180f
    ) {
        val isExpand = adapterItem.itemGroupExtend
        // Without payload 4 the arrow snaps to the angle for the current state; with it, the
        // current rotation is left as is. With the defaults, an expanded item shows 0° and a
        // folded one 180°.
        if (!payloads.containsPayload(4)) {
            //刷新整个视图
            itemHolder.view(arrowViewId)?.rotation = if (isExpand) extendRotation else foldRotation
        }

        // -1 means no dedicated click view, so a click anywhere on the item view toggles.
        if (clickViewId == -1) {
            itemHolder.clickItem {
                rotateArrow(
                    itemHolder,
                    arrowViewId,
                    adapterItem,
                    isExpand,
                    rotationIfFold,
                    rotationIfExtend
                )
            }
        } else {
            itemHolder.click(clickViewId) {
                rotateArrow(
                    itemHolder,
                    arrowViewId,
                    adapterItem,
                    isExpand,
                    rotationIfFold,
                    rotationIfExtend
                )
            }
        }
    }

    private fun rotateArrow(
        holder: DslViewHolder,
        @IdRes arrowViewId: Int,
        adapterItem: DslAdapterItem,
        isExpand: Boolean,
        toFoldRotation: Float,
        toExtendRotation: Float
    ) {
        // rotationBy is relative to the current angle: with the defaults, an expanded arrow at 0°
        // turns 180° to reach 180°, the fold angle. If the view is missing, the animation is
        // skipped.
        holder.view(arrowViewId)?.animate()?.run {
            if (isExpand) {
                rotationBy(toFoldRotation)
            } else {
                rotationBy(toExtendRotation)
            }
            duration = 300
            start()
        }

        // The flag flips whether or not the arrow view exists.
        adapterItem.itemGroupExtend = !isExpand
    }
}
