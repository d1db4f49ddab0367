/*
 * A status item for the list that replaces the empty, loading and error layouts with local
 * versions, and animates the loading image.
 */
package app.status

import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.DslViewHolder
import com.bumptech.glide.Glide
import net.milazo.app.R

class StatusLayoutItem : DslAdapterStatusItem() {

    init {
        //覆盖空布局
        itemStateLayoutMap[1] = R.layout.base_empty2_layout

        //覆盖加载和错误布局
        itemStateLayoutMap[4] =
            R.layout.base_loading2_layout
        // States 2 and 4 share the same loading layout.
        itemStateLayoutMap[2] =
            R.layout.base_loading2_layout
        itemStateLayoutMap[3] =
            R.layout.base_error2_layout
    }

    override fun _onBindStateLayout(itemHolder: DslViewHolder, oldItemState: Int) {
        super._onBindStateLayout(itemHolder, oldItemState)
        // For 2 or 4, the states that use the loading layout, Glide loads ic_full_loading into
        // iv_base_loading, if that view exists.
        if (oldItemState == 2 || oldItemState == 4) {
            itemHolder.img(R.id.iv_base_loading)?.let {
                Glide.with(it).load(R.drawable.ic_full_loading).into(it)
            }
        }
    }
}
