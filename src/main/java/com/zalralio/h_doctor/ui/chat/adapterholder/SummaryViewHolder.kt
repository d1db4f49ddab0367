/*
 * Binds a summary chat message: the sender's portrait, the advice text, and a button that opens a
 * web page for the message's service. onSummaryClick reads serviceId and serviceType from the
 * extra, asks AppNavigator for the prefix of destination 113, and then builds the address from
 * them. The click listener captures the bean from the latest bindData call.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalralio.h_doctor.ui.chat.bean.AdviceMsgContent
import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImSummaryPackMsg
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils

import net.milazo.app.R

class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val context: Context = view.context
    private var cloudData: ImMsgCustomContent? = null
    private var content: AdviceMsgContent? = null
    private val portraitView: ImageView = view.findViewById(R.id.iv_portrait)
    /**
     * The advice text goes into the layout's tv_judge view.
     */
    private val adviceView: TextView = view.findViewById(R.id.tv_judge)
    private val showRecipeView: TextView = view.findViewById(R.id.tv_showrecipe)

    fun bindData(bean: ImSummaryPackMsg, pos: Int) {
        this.cloudData = bean.cloudData
        this.content = bean.content
        cloudData?.user?.let { userBean ->
            if (!StringUtils.isEmpty(userBean.fPortrait)) {
                GlideImageUtils.loadPicUrlNormalWithDefaultBg(
                    context,
                    userBean.fPortrait,
                    portraitView,
                    R.drawable.iv_expert_defalut
                )
            }
        }
        // A null content or advice clears the text instead of leaving the previous row's text.
        adviceView.text = content?.advice ?: ""

        showRecipeView.setOnClickListener {
            onSummaryClick(bean)
        }
    }

    private fun onSummaryClick(bean: ImSummaryPackMsg) {
        bean.extra?.let {
            // A serviceId of 0 or a null extra ends the handler without navigating.
            if (it.serviceId == 0)
                return@let
            AppNavigator.jumpWebDestPage(context, 113) { prefixUrl ->
                if (!StringUtils.isEmpty(prefixUrl)) {
                    // A type segment and the id are appended directly to the prefix: prefix "p/",
                    // serviceType 0 or 1 and id 9 give "p/1/9". Type 2 gives "p/2/9", 15 gives
                    // "p/15/9", and any other type opens nothing.
                    when (it.serviceType) {
                        0, 1 -> {
                            AppNavigator.goWebPage(
                                context,
                                prefixUrl + "1/" + it.serviceId,
                                true
                            )
                        }
                        2 -> {
                            AppNavigator.goWebPage(
                                context,
                                prefixUrl + "2/" + it.serviceId,
                                true
                            )
                        }
                        15 -> {
                            AppNavigator.goWebPage(
                                context,
                                prefixUrl + "15/" + it.serviceId,
                                true
                            )
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
