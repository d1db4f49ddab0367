/*
 * A course notice row built on DslDocumentItem that reads the bound data for the cover, subscribe
 * button, title, topic tag and price. Binding tags the row with a show event keyed by docId.
 * Clicking the row records a click event with the same key after the base handling. Subscribing is
 * not done here: a tap on the button while unsubscribed passes the view id and docId to itemState.
 * Only a rebind with updated data changes the button's look.
 */
package com.zalralio.h_doctor.ui.base.channel

import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.ToastUtils2
import com.zalralio.h_doctor.view.extension.setStatTag
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import net.milazo.app.R

class DslNoticeItem : DslDocumentItem() {
    init {
        itemLayoutId = R.layout.item_public_class_notice
    }

    // 是否是最后一项
    var isLastItem = false

    // 预约点击回调
    var itemState: (Int, Number?) -> Unit = { _, _ -> }

    override fun clickItem(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.clickItem(itemHolder, itemPosition, adapterItem)
        // If data or docId is null, it goes into the event name as "null".
        BuryUtils.aliBury( "公开课_预告_Click_${data?.docId}")

    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        itemHolder.itemView.setStatTag( "公开课_预告_Show_${data?.docId}")
        //课程封面
        itemHolder.img(R.id.public_class_iv_logo)?.apply {
            GlideImageUtils.loadRoundCornerCenterCropPic(context, data?.url, 4, this, R.drawable.glide_bg, RoundedCornersTransformation.CornerType.ALL)
        }
        //预约状态
        itemHolder.tv(R.id.public_class_is_subscribe)?.apply {
            // The button shows only when showSub is exactly true. An isSub of 0 gets the red
            // reminder style, and any other value, null included, gets the subscribed style.
            if (data?.showSub == true) {
                visibility = View.VISIBLE
                if (data?.isSub == 0) {
                    background = ResourcesCompat.getDrawable(resources, R.drawable.drawable_item_notice_subscribe_shap, null)
                    setTextColor(ResourcesCompat.getColor(resources, R.color.red, null))
                    text = "开播提醒"
                } else {
                    background = ResourcesCompat.getDrawable(resources, R.drawable.drawable_item_notice_unsubscribe_shap, null)
                    setTextColor(ResourcesCompat.getColor(resources, R.color.dark_bg, null))
                    text = "已预约"
                }
            } else {
                visibility = View.GONE
            }
        }
        //预约动作
        itemHolder.throttleClick(R.id.public_class_is_subscribe) {
            // This uses the same isSub test as the styling, so a tap on the reminder style reaches
            // the callback and a tap on the subscribed style only shows a toast. The first
            // argument is the button's view id, not the position.
            if (data?.isSub == 0) {
                itemState.invoke(R.id.public_class_is_subscribe, data?.docId)
            } else {
                ToastUtils2.show(it.context, "已预约")
            }
        }
        //课程名称
        itemHolder.tv(R.id.public_class_tv_title)?.apply {
            text = data?.title
        }
        //课程标签
        itemHolder.tv(R.id.public_class_tv_topic_name)?.apply {
            // A null or empty topicName hides the tag.
            visibility = if (TextUtils.isEmpty(data?.topicName)) View.GONE else View.VISIBLE
            text = data?.topicName
        }
        // 价格
        itemHolder.tv(R.id.public_class_tv_price)?.apply {
            // The price follows the same rule: it is hidden when null or empty.
            visibility = if (TextUtils.isEmpty(data?.price)) View.GONE else View.VISIBLE
            text = data?.price
        }

    }


}
