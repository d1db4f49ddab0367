/*
 * Binds a video call state message in a chat list: the sender portrait, with a default expert
 * drawable when the portrait URL is empty, and a status line. Only state type 1 produces text and
 * shows the placeholder image. Any other type, or missing content, leaves the text empty and the
 * image hidden.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalralio.h_doctor.ui.chat.bean.DocSendVideoStateMsgContent
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImDocSendVideoStatePackMsg
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils

import net.milazo.app.R

class VideoCallStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var context: Context = view.context
    private var cloudContent: ImMsgCustomContent? = null
    private var videoStateContent: DocSendVideoStateMsgContent? = null

    private val portraitView: ImageView = view.findViewById(R.id.iv_portrait)
    private val contentView: TextView = view.findViewById(R.id.tv_content)
    private val placeholderView: ImageView = view.findViewById(R.id.iv_placeholder)

    fun bindData(bean: ImDocSendVideoStatePackMsg, position: Int) {
        cloudContent = bean.cloudData
        videoStateContent = bean.content
        if (!StringUtils.isEmpty(cloudContent?.user?.fPortrait)) {
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(
                context,
                cloudContent?.user?.fPortrait, portraitView, R.drawable.iv_expert_defalut
            )
        } else {
            GlideImageUtils.loadPicResCenterCrop(context, R.drawable.iv_expert_defalut, portraitView)
        }
        // Reset first so a recycled row starts hidden; only the type 1 branch shows it again.
        placeholderView.visibility = View.GONE
        //1为视频通话已取消
        if (videoStateContent != null && videoStateContent!!.type == 1) {
            contentView.text = "视频通话已取消"
            placeholderView.visibility = View.VISIBLE
        } else {
            // Cleared explicitly so a reused row does not keep text from an earlier bind.
            contentView.text = ""
        }
    }
}
