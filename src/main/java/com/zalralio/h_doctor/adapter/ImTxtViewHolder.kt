/*
 * Binds one text chat message to a row, filling the avatar, name, time and body text from an
 * ImTxtPackMsg and its cloudData. The views are looked up once in init, and bindData runs on each
 * bind. The sourceType given at construction stays fixed and decides two things: which fallback
 * avatar drawable is used, and whether the name is replaced by "我".
 */
package com.zalralio.h_doctor.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImTxtPackMsg
import com.zalralio.h_doctor.util.DateUtil
import com.zalralio.h_doctor.util.GlideImageUtils
import app.util.DisplayUtils
import com.zalralio.h_doctor.util.StringUtils
import net.milazo.app.R

class ImTxtViewHolder(itemView: View ,private var sourceType :Int) : RecyclerView.ViewHolder(itemView) {
    private val context: Context = itemView.getContext()
    private var avatarView: ImageView //头像
    private var nameView: TextView //昵称
    private var timeView: TextView //时间
    private var contentView:TextView
    /**
     * Overwritten on every bindData call, so it only ever holds the message currently bound to
     * this recycled row.
     */
    private var cloudData: ImMsgCustomContent?=null

    init {
        avatarView = itemView.findViewById(R.id.iv_avator)
        nameView = itemView.findViewById(R.id.tv_name)
        timeView = itemView.findViewById(R.id.tv_time)
        contentView = itemView.findViewById(R.id.tv_content)
    }

    fun bindData(bean : ImTxtPackMsg,postion:Int){
        cloudData = bean.cloudData

        // A non-empty portrait URL is loaded with rounded corners of 4 and the sourceType drawable
        // as placeholder. Otherwise that same drawable is decoded locally and rounded by 4dp
        // converted to pixels.
        if (cloudData?.user != null && !StringUtils.isEmpty(cloudData?.user?.fPortrait)){
            GlideImageUtils.loadRoundCornerCenterCropPic(context, cloudData!!.user!!.fPortrait, 4, avatarView,
                if (sourceType==2) R.drawable.iv_expert_defalut else R.drawable.iv_ih_video_defaultavatar, null)
        }else{
            val bitmap = ImageUtils.toRoundCorner(BitmapFactory.decodeResource(context.getResources(), if (sourceType == 2) R.drawable.iv_expert_defalut else R.drawable.iv_ih_video_defaultavatar),
                DisplayUtils.dpToPx(4f))
            // The bitmap is only applied when rounding returned one; a null result leaves the
            // image the recycled view already showed.
            bitmap?.let { avatarView.setImageBitmap(it) }
        }
        // The name is only written when fName is non-null; otherwise the row keeps the previous
        // message's name.
        cloudData?.user?.fName?.let {
            nameView.setText(if (sourceType==2) "我" else it )
        }
        // The timestamp is multiplied by 1000 before formatting, and every hyphen in the formatted
        // text becomes a dot.
        val strDateType1 = DateUtil.translateDateType1(bean.timeStamp * 1000)
        timeView.setText(strDateType1.replace("-","."))
        contentView.setText(if (StringUtils.isEmpty(bean.data)) "" else bean.data)
        // empty listener keeps the item clickable for click tracking
        itemView.setOnClickListener { }
    }
}
