/*
 * Binds a prescription chat message: the sender's portrait, a diagnosis line and a drug line, each
 * behind a fixed label, and a button that opens a prescription web page. On tap, onRecipeClick
 * reads the message extra, asks AppNavigator for the prefix of destination 101, and picks a path
 * suffix from serviceType. The listener captures the bean from the latest bindData call.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.RecipeMsgContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImRecipePackMsg
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils

import net.milazo.app.R

class RecipeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val context: Context = view.context
    private var cloudData: ImMsgCustomContent? = null
    private var content: RecipeMsgContent? = null
    private val portraitView: ImageView = view.findViewById(R.id.iv_portrait)
    private val judgeView: TextView = view.findViewById(R.id.tv_judge)
    private val drugsView: TextView = view.findViewById(R.id.tv_drugs)
    private val showRecipeView: TextView = view.findViewById(R.id.tv_showrecipe)
    fun bindData(bean: ImRecipePackMsg, pos: Int) {
        this.cloudData = bean.cloudData
        // content feeds the text block below; when it is null, neither text view is written and
        // both keep their previous text.
        this.content = bean.content
        // The portrait is loaded only for a present user with a non-empty fPortrait; otherwise
        // portraitView is left as it is.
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
        // Diagnosis and drugs are each written when non-empty and cleared otherwise, independently of each other.
        content?.let {
            if (!StringUtils.isEmpty(it.result))
                judgeView.text = "诊断：${it.result}"
            else
                judgeView.text = ""
            if (!StringUtils.isEmpty(it.drugDesc))
                drugsView.text = "处方：${it.drugDesc}"
            else
                drugsView.text = ""
        }
        showRecipeView.setOnClickListener {
            onRecipeClick(bean)
        }
    }
    private fun onRecipeClick(bean: ImRecipePackMsg) {
        bean.extra?.let {
            // A prescribingId of 0 ends the handler before any navigation, and so does a null
            // extra.
            if (it.prescribingId == 0L)
                return@let
            AppNavigator.jumpWebDestPage(context, 101) { prefixUrl ->
                if (!StringUtils.isEmpty(prefixUrl)) {
                    // The id and suffix are joined after the prefix with "/": prefix "p", id 42
                    // and serviceType 2 give "p/42/0/6". Types 0 and 1 share "/0/3", 15 gives
                    // "/0/15", and any other type opens nothing.
                    when (it.serviceType) {
                        0, 1 -> {
                            AppNavigator.goWebPage(
                                context,
                                prefixUrl + "/" + it.prescribingId + "/0/3",
                                true
                            )
                        }
                        2 -> {
                            AppNavigator.goWebPage(
                                context,
                                prefixUrl + "/" + it.prescribingId + "/0/6",
                                true
                            )
                        }
                        15 -> {
                            AppNavigator.goWebPage(
                                context,
                                prefixUrl + "/" + it.prescribingId + "/0/15",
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
