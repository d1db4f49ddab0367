/*
 * Binds one text-message row: the sender portrait loads from the user's URL when there is one,
 * else from a default drawable chosen by sourceType (2 for expert, any other value for servicer),
 * and the message text fills the content view.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImTxtPackMsg
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils
import net.milazo.app.R

class TextMsgViewHolder(view: View, private val sourceType: Int) : RecyclerView.ViewHolder(view) {
    private val portraitView: ImageView = view.findViewById(R.id.iv_portrait)
    private val context = view.context
    private val contentView: TextView = view.findViewById(R.id.tv_content)
    private var cloudData: ImMsgCustomContent? = null

    fun bindData(bean: ImTxtPackMsg, position: Int) {
        cloudData = bean.cloudData
        // The same sourceType choice is repeated in all three branches, so any change to the
        // defaults must touch each one.
        if (cloudData?.user != null) {
            if (!StringUtils.isEmpty(cloudData?.user?.fPortrait)) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(
                    context,
                    cloudData?.user?.fPortrait,
                    portraitView,
                    when (sourceType) {
                        2 -> {
                            R.drawable.iv_expert_defalut
                        }
                        else -> {
                            R.drawable.iv_msgtab_servicer
                        }
                    }
                )
            } else {
                GlideImageUtils.loadPicResCenterCrop(
                    context,
                    when (sourceType) {
                        2 -> {
                            R.drawable.iv_expert_defalut
                        }
                        else -> {
                            R.drawable.iv_msgtab_servicer
                        }
                    },
                    portraitView
                )
            }
        } else {
            GlideImageUtils.loadPicResCenterCrop(
                context,
                when (sourceType) {
                    2 -> {
                        R.drawable.iv_expert_defalut
                    }
                    else -> {
                        R.drawable.iv_msgtab_servicer
                    }
                },
                portraitView
            )
        }
        // Setting an empty string for empty data keeps a recycled row from showing the previous
        // message's text.
        contentView.text = if (StringUtils.isEmpty(bean.data)) "" else bean.data
        // An empty listener still makes the row clickable, so taps are consumed here, and it
        // replaces any listener a previous bind left.
        itemView.setOnClickListener {}
    }
}
