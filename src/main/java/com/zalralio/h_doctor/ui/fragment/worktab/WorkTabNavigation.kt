/*
 * Turns taps on work-tab modules into navigation. Most modules first ask the server whether they
 * are open, then either follow their link or offer a dialog. Module code h108 instead fetches the
 * inquiry setting and branches on prescriptionSwitch. That path leads to a platform chooser,
 * certificate handling through CertHelper, or the recipe web page. The network results arrive in
 * HttpsRequestUtils callbacks, and any failed or rejected response ends the flow without feedback.
 * Pages open in NoBottomBarWebActivity, using URLs that AppNavigator.jumpWebDestPage resolves from
 * numeric page codes.
 */
package com.zalralio.h_doctor.ui.fragment.worktab

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalralio.h_doctor.adapter.HospitalItemAdapter
import com.zalralio.h_doctor.models.LYHGetInquiryRequest
import com.zalralio.h_doctor.models.LYHGetInquiryResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.popwindow.CommonPopWindow
import com.zalralio.h_doctor.ui.NoBottomBarWebActivity
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleInnerBean
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleItemOpenStatusRequest
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleItemOpenStatusResponse
import com.zalralio.h_doctor.util.CertHelper
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.KeyFragLinearManager

import net.milazo.app.R

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class WorkTabNavigation {

    companion object navigator {

        /**
         * The URL comes from AppNavigator's callback, and a "/" plus the flag is appended to it.
         * For example, a resolved URL ending in "/list" with pharmacistSwitch 1 becomes
         * ".../list/1", and any other switch value gives ".../list/0".
         */
        fun goRecipeList(context: Context, inquirySetting: LYHGetInquiryResponse.SettingBean) {
            AppNavigator.jumpWebDestPage(context, 100) { recipeUrl ->
                val intent = Intent(context, NoBottomBarWebActivity::class.java)
                val displayFlag = // 药剂师开关打开时标示为1
                    if (inquirySetting.pharmacistSwitch == 1) 1 else 0
                intent.putExtra("url", recipeUrl + "/" + displayFlag)
                context.startActivity(intent)
            }
        }

        /**
         * A single platform opens directly. Several platforms open the chooser in type 1, whose
         * item click calls jumpYwxPage. An empty list does nothing.
         */
        fun goToYwxVerifyPage(platForm: List<Int>, context: Context) {
            if (platForm.size == 1) {
                jumpYwxPage(context, platForm[0])
            } else if (platForm.size > 1) {
                this.showPlatformChooser(platForm, context, 1)
            }
        }

        /**
         * Only the exact code "h108" takes the inquiry-setting path. Every other code is checked
         * for open status before navigating.
         */
        fun jumpDestItemPage(innerBean: DoctorWorkModuleInnerBean, context: Context) {
            if (TextUtils.equals("h108", innerBean.code)) {
                fetchInquirySetting(context)
            } else {
                // 主动获取状态再走跳转逻辑
                val request = DoctorWorkModuleItemOpenStatusRequest().apply {
                    head = AppNavigator.getHead()
                    code = innerBean.code
                }
                // The response is read only when errCode is 0 and the parsed ack is 0. In every
                // other case the tap has no visible effect.
                HttpsRequestUtils.postJson(request) { errCode, errMsg, json ->
                    if (errCode == 0) {
                        val response =
                            JSON.parseObject(errMsg, DoctorWorkModuleItemOpenStatusResponse::class.java)
                        if (response != null && response.responseStatus.ack == 0) {
                            // 开通了，可以正常跳转
                            if (response.openStatus == 1) {
                                AppNavigator.handleUrl(innerBean.link, context)
                            } else {
                                // The dialog is built inside the network callback with the
                                // caller's context. The positive button opens web page code 92 and
                                // then closes the dialog, while the negative button just closes
                                // it.
                                val dialog = AlertDialog.Builder(context)
                                dialog.setTitle("提示")
                                dialog.setMessage("您暂未开启${innerBean.name}功能")
                                dialog.setPositiveButton("去开启", DialogInterface.OnClickListener { dialog, which ->
                                    AppNavigator.jumpWebDestPage(context, 92, null)
                                    dialog.dismiss()
                                })
                                dialog.setNegativeButton("关闭", null)
                                //必须调用 show() 方法才能进行展示
                                dialog.show()
                            }
                        }
                    }
                }

            }
        }

        /**
         * ywxFlag is appended to the resolved URL after a "/", just as goRecipeList does with its
         * flag.
         */
        fun jumpYwxPage(context: Context, ywxFlag: Int) {
            AppNavigator.jumpWebDestPage(context, 99) { ywxUrl ->
                val intent = Intent(context, NoBottomBarWebActivity::class.java)
                intent.putExtra("url", ywxUrl + "/" + ywxFlag)
                context.startActivity(intent)
            }
        }

        /**
         * type selects the title, with 0 for certificate download and 1 for a plain platform
         * choice. The same type goes to HospitalItemAdapter, and YwxCertClickListener branches on
         * the type it receives.
         */
        private fun showPlatformChooser(platForm: List<Int>, context: Context, type: Int) {
            val choosePop = CommonPopWindow(context, R.layout.dialog_download_ywxcert)
            choosePop.setPopupGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                .setShowAnimation(
                    AnimationHelper.asAnimation()
                        .withTranslation(TranslationConfig().from(Direction.BOTTOM).duration(300))
                        .toShow()
                )
                .setDismissAnimation(
                    AnimationHelper.asAnimation()
                        .withTranslation(TranslationConfig().to(Direction.BOTTOM).duration(300))
                        .toDismiss()
                )

            val tvTitle = choosePop.findViewById<TextView>(R.id.tv_title)
            when (type) {
                0 -> tvTitle.text = "请选择平台进行证书下载"
                1 -> tvTitle.text = "请选择平台"
            }
            val rcList: RecyclerView = choosePop.findViewById(R.id.rc_list)
            rcList.layoutManager = KeyFragLinearManager(context)

            val roleAdater =
                HospitalItemAdapter(platForm, context, type).apply {
                    addOnItemClickListener(YwxCertClickListener(context, choosePop))
                }
            rcList.adapter = roleAdater

            // With outside taps and back presses disabled, the popup closes only through the
            // cancel view or an item click.
            choosePop.setOutSideDismiss(false)
            choosePop.setBackPressEnable(false)
            choosePop.showPopupWindow()

            // The cancel listener is attached after showPopupWindow, on a view found in the
            // popup's own layout.
            choosePop.findViewById<View>(R.id.tv_cancel).setOnClickListener { choosePop.dismiss() }
        }

        /**
         * Receives clicks from the chooser's list and needs the popup so that it can close it.
         */
        private class YwxCertClickListener(
            private val context: Context,
            private val window: CommonPopWindow
        ) : HospitalItemAdapter.OnItemClickListener {
            /**
             * Type 0 casts the context to Activity, so the chooser must be opened from an
             * Activity. Its completion callback is empty, so no page opens after the certificate
             * step on this path. Type 1 passes the chosen value to jumpYwxPage as the flag. The
             * window is dismissed whatever the type.
             */
            override fun onclick(hospitalIndex: Int, type: Int) {
                when (type) {
                    // 证书下载
                    0 -> CertHelper.dealCert(context as Activity, hospitalIndex, null) {
                        doNothing()
                    }
                    // 跳转云问诊
                    1 -> jumpYwxPage(context, hospitalIndex)
                }
                window.dismiss()
            }

            private fun doNothing() {

            }
        }

        /**
         * Loads the doctor's inquiry setting and sends the user on according to
         * prescriptionSwitch. Values other than 0 to 3 do nothing.
         */
        private fun fetchInquirySetting(context: Context) {
            val request = LYHGetInquiryRequest().apply {
                head = AppNavigator.getHead()
            }

            HttpsRequestUtils.postJson(request) { errCode, errMsg, json ->
                if (errCode == 0) {
                    val response = JSON.parseObject(errMsg, LYHGetInquiryResponse::class.java)
                    if (response != null && response.responseStatus.ack == 0 && response.setting != null) {
                        val inquirySetting = response.setting
                        when (inquirySetting.prescriptionSwitch) {
                            0,1,3 -> {
                                goToYwxVerifyPage(inquirySetting.platForm, context)
                            }
                            2 -> {
                                val plats = inquirySetting.platForm
                                if (plats != null && plats.isNotEmpty()) {
                                    // An empty platform list does nothing; otherwise the last entry
                                    // decides the update tip.
                                    val pharmacistCertHospitalId = plats[plats.size - 1]
                                    // The update check runs before any certificate work. If it is
                                    // true, a toast is shown and return@postJson ends the
                                    // callback.
                                    val showUpdateTip = CertHelper.showUpdateTip(pharmacistCertHospitalId)
                                    if (showUpdateTip) {
                                        ToastUtils.showLong(CertHelper.unsupportedVersionTip)
                                        return@postJson
                                    }
                                    // With a single platform, the certificate step runs first, and
                                    // the recipe list opens from its completion callback.
                                    if (plats.size == 1) {
                                        val hospitalId = plats[0]
                                        CertHelper.dealCert((context as Activity), hospitalId, null) {
                                            goRecipeListAfterCert(context, inquirySetting)
                                        }
                                    } else if (plats.size > 1) {
                                        // Collects the platforms without a certificate. For
                                        // platforms [3, 5, 7] where only 3 has one, noCertPlat is
                                        // [5, 7], so the chooser opens in type 0. If it were only
                                        // [5], dealCert would run for 5 and then open the recipe
                                        // list.
                                        val noCertPlat = ArrayList<Int>()
                                        plats.forEach { plat ->
                                            if (!CertHelper.isCertExist(plat)) {
                                                noCertPlat.add(plat)
                                            }
                                        }
                                        if (noCertPlat.size == 0) {
                                            goRecipeList(context, inquirySetting)
                                        } else if (noCertPlat.size == 1) {
                                            CertHelper.dealCert((context as Activity), noCertPlat[0], null) {
                                                goRecipeListAfterCertList(context, inquirySetting)
                                            }
                                        } else if (noCertPlat.size > 1) {
                                            showPlatformChooser(noCertPlat, context, 0)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Opens the recipe list once the certificate step has finished. It behaves exactly like
         * goRecipeListAfterCertList.
         */
        private fun goRecipeListAfterCert(
            context: Context,
            inquirySetting: LYHGetInquiryResponse.SettingBean
        ) {
            goRecipeList(context, inquirySetting)
        }

        private fun goRecipeListAfterCertList(
            context: Context,
            inquirySetting: LYHGetInquiryResponse.SettingBean
        ) {
            goRecipeList(context, inquirySetting)
        }

    }
}
