/*
 * Binds a patient-case chat message into a row: the sender's portrait, the case result behind a
 * fixed label, and a button whose tap opens a web page for the message's medical record. The click
 * listener captures the bean from the latest bindData call, and each bind replaces it along with
 * the stored cloudData and content.
 */
package com.zalralio.h_doctor.ui.chat.adapterholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalralio.h_doctor.ui.chat.bean.ImMsgCustomContent
import com.zalralio.h_doctor.ui.chat.bean.PatCaseMsgContent
import com.zalralio.h_doctor.ui.chat.bean.packmsg.ImPatCasePackMsg
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils

import net.milazo.app.R

class CaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val context: Context = view.context

    private var cloudData: ImMsgCustomContent? = null
    private var content: PatCaseMsgContent? = null
    private val portraitView: ImageView = view.findViewById(R.id.iv_portrait)
    private val judgeView: TextView = view.findViewById(R.id.tv_judge)
    private val showRecipeView: TextView = view.findViewById(R.id.tv_showrecipe)

    fun bindData(bean: ImPatCasePackMsg, pos: Int) {
        this.cloudData = bean.cloudData
        this.content = bean.content
        // The portrait is loaded only when a user is present and its fPortrait is non-empty;
        // otherwise portraitView is not touched.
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

        judgeView.text = "初步诊断：${content?.result}"

        showRecipeView.setOnClickListener {
            onCaseClick(bean)
        }
    }

    private fun onCaseClick(bean: ImPatCasePackMsg) {
        val medicalRecordId = bean.extra?.medicalRecordId
        // The callback for destination 124 supplies the prefix, and the id is appended with no
        // separator: prefix "p/" and id 7 give "p/7/0/0". An empty prefix opens nothing.
        AppNavigator.jumpWebDestPage(context, 124) { prefixUrl ->
            if (!StringUtils.isEmpty(prefixUrl)) {
                AppNavigator.goWebPage(context, StringBuilder().append(prefixUrl).append(medicalRecordId).append("/0/0").toString(), true)
            }
        }

    }
}
