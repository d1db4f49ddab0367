/*
 * Shows the doctor workbench modules as a grid of icon tiles with an unread-count badge, and
 * decides what happens when a tile is tapped. Each tile is bound from a DoctorWorkModuleInnerBean.
 * For types 1 to 3, a tap checks the doctor info passed in through setDoctorInfo and then asks the
 * server whether the module is open. Depending on the reply, the tile navigates through
 * WorkTabNavigation, shows a verification dialog, or offers to open the module. Opening posts a
 * request and reports the result back to the owning HomeDoctorFragment; replies with a non-zero
 * status or ack lead to no action.
 */
package com.zalralio.h_doctor.ui.fragment.worktab

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridItemWorktabDoctorBinding
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.constant.PageSource
import com.zalralio.h_doctor.ktx.sensors.SensorsConstants
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleInnerBean
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleOpenRequest
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleOpenResponse
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleStatusRequest
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleStatusResponse
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabDoctorInfoResponse
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.util.ToastUtils2
import com.zalralio.h_doctor.view.extension.showPrivacyDialog
import java.text.MessageFormat
import net.milazo.app.R

/**
 * Holds the caller's list as given and only reads it. The fragment is used for its moduleTitle
 * list and to receive module-open results.
 */
class DoctorWorktabGridRcyAdapter(
    private val context: Context,
    private val mDataList: List<DoctorWorkModuleInnerBean>,
    private val homeDoctorFragment: HomeDoctorFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created once from the constructor context and reused by every onCreateViewHolder call.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Stays null until setDoctorInfo is called. While it is null, taps on module types 1 to 3 stop
     * at a toast instead of checking access.
     */
    private var doctorInfo: DoctorWorkTabDoctorInfoResponse? = null
    /**
     * Every item uses the same layout, so one constant view type is enough and all holders are
     * interchangeable.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindData(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GridItemWorktabDoctorBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Only stores the reference and rebinds nothing. The value is read at click time, so it
     * affects the next tap.
     */
    fun setDoctorInfo(it: DoctorWorkTabDoctorInfoResponse) {
        this.doctorInfo = it
    }

    inner class ViewHolder(private val binding: GridItemWorktabDoctorBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Set by bindData and read by onClick and by the network callbacks it starts. It therefore
         * reflects whichever item the holder is bound to when it is read.
         */
        private var bean: DoctorWorkModuleInnerBean? = null

        /**
         * Registers one listener per holder, once. The item is looked up through bean at click
         * time, not captured here.
         */
        init {
            binding.root?.setOnClickListener(this)
        }

        /**
         * Maps a mode to a place and code pair: 0 gives bottom_pm/w06, 1 gives bottom_ih/w07, and
         * 2 gives bottom_edc/w08. Any other mode leaves both empty. The pair goes to the Sensors
         * facade and into the aliBury event name. For example, mode 1 yields
         * workbench_bottom_ih_w07_<button name>_Click, where the button name is looked up from the
         * code.
         */
        private fun trackWorkbenchClick(mode: Int) {
            var place = ""
            var code = ""
            when (mode) {
                0 -> {
                    place = "bottom_pm"
                    code = "w06"
                }
                1 -> {
                    place = "bottom_ih"
                    code = "w07"
                }
                2 -> {
                    place = "bottom_edc"
                    code = "w08"
                }
            }
            // 神策埋点调用
            SensorsTrackFacade.getInstance().trackInWorkbenchClick(place, code)
            context ?: return
            BuryUtils.aliBury(
                MessageFormat.format(
                    "workbench_{0}_{1}_{2}_Click",
                    place,
                    code,
                    SensorsConstants.getWorkBenchButtonName(code)
                )
            )
        }

        /**
         * Sets every view on each call, because recycled holders would otherwise keep the previous
         * item's title, icon or badge.
         */
        fun bindData(bean: DoctorWorkModuleInnerBean) {
            this.bean = bean
            binding.tvTitle.text = bean.name
            // Loads the icon URL into ivIcon, passing R.drawable.glide_bg as the default
            // background.
            GlideImageUtils.loadPicUrlNormalWithDefaultBg(
                context,
                bean.icon,
                binding.ivIcon,
                R.drawable.glide_bg
            )
            // 功能内待读取数量显示
            val itemUnReadCount = bean.itemUnReadCount
            // Zero hides the badge, 1 to 99 show the exact count, and 100 or more show 99+, so 250
            // appears as 99+. Both branches set visibility because a recycled holder may still
            // show an old badge.
            if (itemUnReadCount == 0) {
                binding.tvNumTip.visibility = View.GONE
            } else {
                if (itemUnReadCount < 100) {
                    binding.tvNumTip.text = bean.itemUnReadCount.toString()
                } else {
                    binding.tvNumTip.text = "99+"
                }
                binding.tvNumTip.visibility = View.VISIBLE
            }
        }

        /**
         * Tracking runs on every tap before any check, so tiles that end up doing nothing are
         * still counted. If bean is null, the tracking calls receive a null code and name.
         */
        override fun onClick(v: View) {
            val fragment = homeDoctorFragment
            SensorsTrackFacade.getInstance().trackInWorkbenchClick("top_squares", bean?.code, bean?.name)

            context ?: return
            BuryUtils.aliBury(MessageFormat.format("workbench_top_squares_{0}_{1}_Click", bean?.code, bean?.name))

            // Types 1 to 3 are gated. Doctor info must have been supplied, and any level other
            // than 2 gets the real-name verification dialog, which leads to the identity-auth page
            // and ends the tap.
            if (bean != null && (bean!!.type == 1 || bean!!.type == 2 || bean!!.type == 3)) {
                if (doctorInfo == null) {
                    ToastUtils2.show(context, "医生信息未获取到")
                    return
                }
                if (doctorInfo!!.level != 2) {
                    val builder = AlertDialog.Builder(
                        context
                    )
                    builder.setTitle("开通提示")
                    builder.setMessage(bean?.name + "功能仅对实名认证用户开放，请完成认证后开通功能")
                    builder.setPositiveButton(
                        "去认证"
                    ) { dialog: DialogInterface, _: Int ->
                        AppNavigator.goIdentityAuth(
                            context,
                            PageSource.CERT_APP_WORK_TAB_DOCTOR
                        )
                        dialog.dismiss()
                    }
                        .setNegativeButton("关闭", null).show()
                    return
                }
            }
            // Each gated type maps to the module code sent to the server. Any other type, or an
            // unbound holder, leaves the code empty, and the tap ends after tracking.
            var code = ""
            if (bean != null && bean!!.type == 1) {
                code = "lhlwyy"
            } else if (bean != null && bean!!.type == 2) {
                code = "lhzgl"
            } else if (bean != null && bean!!.type == 3) {
                code = "lkyzx"
            }
            if (StringUtils.isEmpty(code)) {
                return
            }
            // 接口校验模块是否开通
            val dto = DoctorWorkModuleStatusRequest()
            dto.head = AppNavigator.getHead()
            dto.code = code
            // Checks the module's status on the server. Processing continues only for transport
            // status 0 with a parsed body whose ack is 0.
            HttpsRequestUtils.postJson(
                dto
            ) { status, responseJson, _ ->
                if (status == 0) {
                    val responseDto = JSON.parseObject(
                        responseJson,
                        DoctorWorkModuleStatusResponse::class.java
                    )
                    if (responseDto != null && responseDto.responseStatus.ack == 0) {
                        // For type 1, openStatus 2 means the module can be entered. Any other
                        // value shows a dialog leading to jumpWebDestPage with 116. Bottom
                        // tracking with mode 1 is sent only when the fragment has more than one
                        // module title.
                        if (bean != null && bean!!.type == 1) {
                            if (responseDto.openStatus == 2) {
                                WorkTabNavigation.jumpDestItemPage(
                                    bean!!, context
                                )
                            } else {
                                val moduleTitles =
                                    if (fragment != null) fragment.moduleTitle else null
                                if (moduleTitles != null && moduleTitles.size > 1) {
                                    trackWorkbenchClick(1)
                                }
                                val builder = AlertDialog.Builder(
                                    context
                                )
                                builder.setTitle("提示")
                                builder.setMessage(bean?.name + "功能仅对互联网医院认证用户开放，请完成认证后开通功能")
                                builder.setPositiveButton("去认证") { dialog: DialogInterface, _: Int ->
                                    AppNavigator.jumpWebDestPage(
                                        context,
                                        116,
                                        null
                                    )
                                    dialog.dismiss()
                                }
                                    .setNegativeButton("关闭", null).show()
                            }
                        } else if (bean != null && (bean!!.type == 2 || bean!!.type == 3)) {
                            if (responseDto.openStatus == 0) {
                                if (bean!!.type == 2) {
                                    showOpenModuleDialog("lhzgl", bean)
                                } else if (bean!!.type == 3) {
                                    showOpenModuleDialog("lkyzx", bean)
                                }
                            } else if (responseDto.openStatus == 1) {
                                WorkTabNavigation.jumpDestItemPage(
                                    bean!!, context
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Starts opening a type 2 or 3 module. The lhzgl code goes through the privacy dialog and
         * is opened only if the user agrees. The lkyzx code shows its own confirmation dialog and
         * posts the open request from there. Any other code, including an empty one, shows
         * nothing.
         */
        private fun showOpenModuleDialog(code: String, bean: DoctorWorkModuleInnerBean?) {
            val moduleTitles = if (homeDoctorFragment != null) homeDoctorFragment.moduleTitle else null
            // Bottom-button tracking is sent only when there are more than two module titles.
            val trackBottom = moduleTitles != null && moduleTitles.size > 2
            if (!TextUtils.isEmpty(code)) {
                if (TextUtils.equals(code, "lhzgl")) {
                    showPrivacyDialog(context) { isAgreedPrivacyPolicy: Boolean ->
                        if (isAgreedPrivacyPolicy) {
                            // Tracking happens only after the user agrees, so declining the
                            // privacy dialog sends no bottom event.
                            if (trackBottom) trackWorkbenchClick(0)
                            openModule(code, bean)
                        }
                    }
                } else if (TextUtils.equals(code, "lkyzx")) {
                    // Unlike the lhzgl path, this event is sent as soon as the dialog appears,
                    // before the user chooses.
                    if (trackBottom) trackWorkbenchClick(2)
                    // A one-element array lets the click lambda change the flag. Once set, later
                    // runs of the positive-button handler return early.
                    val hasClickOpenBt = BooleanArray(1)
                    val builder = AlertDialog.Builder(
                        context
                    )
                    builder.setTitle("开通提示")
                    builder.setMessage(bean?.name + "只有开启后才能使用")
                    builder.setPositiveButton("去开启") { dialog: DialogInterface?, _: Int ->
                        if (hasClickOpenBt[0]) {
                            return@setPositiveButton
                        }
                        // Set before the request goes out. Only a reply with ack 0 and openStatus
                        // other than 1 clears it. A transport error or a non-zero ack leaves it
                        // set for this dialog.
                        hasClickOpenBt[0] = true
                        val dto = DoctorWorkModuleOpenRequest()
                        dto.head = AppNavigator.getHead()
                        dto.code = code
                        HttpsRequestUtils.postJson(
                            dto
                        ) { status, responseJson, _ ->
                            if (status == 0) {
                                val responseDto = JSON.parseObject(
                                    responseJson,
                                    DoctorWorkModuleOpenResponse::class.java
                                )
                                if (responseDto != null && responseDto.responseStatus.ack == 0) {
                                    // openStatus 1 means the module is now open: a toast is shown,
                                    // the tile navigates, and the fragment is told true. Any other
                                    // value tells the fragment false and allows another tap on the
                                    // button.
                                    if (responseDto.openStatus == 1) {
                                        ToastUtils2.show(context, "开通成功")
                                        // 开通成功，跳转到对应模块
                                        WorkTabNavigation.jumpDestItemPage(
                                            bean!!, context
                                        )
                                        if (homeDoctorFragment != null) {
                                            homeDoctorFragment.onModulePatManageSciCenterOpened(code, true)
                                        }
                                    } else {
                                        ToastUtils2.show(context, "开通失败")
                                        hasClickOpenBt[0] = false
                                        if (homeDoctorFragment != null) {
                                            homeDoctorFragment.onModulePatManageSciCenterOpened(code, false)
                                        }
                                    }
                                }
                            }
                        }
                    }.setNegativeButton("关闭", null).show()
                }
            }
        }

        /**
         * Posts the open request for code and handles the reply the same way as the lkyzx dialog,
         * but keeps no repeat flag. It is reached only from the privacy-dialog callback for lhzgl.
         */
        private fun openModule(code: String, bean: DoctorWorkModuleInnerBean?) {
            // 请求开通接口
            val dto = DoctorWorkModuleOpenRequest()
            dto.head = AppNavigator.getHead()
            dto.code = code
            HttpsRequestUtils.postJson(
                dto
            ) { status, responseJson, _ ->
                if (status == 0) {
                    val responseDto = JSON.parseObject(
                        responseJson,
                        DoctorWorkModuleOpenResponse::class.java
                    )
                    if (responseDto != null && responseDto.responseStatus.ack == 0) {
                        // Success and failure are both reported to the fragment with the module
                        // code, so every attempt that receives an ack 0 reply reaches it.
                        if (responseDto.openStatus == 1) {
                            ToastUtils2.show(context, "开通成功")
                            // 开通成功，跳转到对应模块
                            WorkTabNavigation.jumpDestItemPage(
                                bean!!, context
                            )
                            if (homeDoctorFragment != null) {
                                homeDoctorFragment.onModulePatManageSciCenterOpened(code, true)
                            }
                        } else {
                            ToastUtils2.show(context, "开通失败")
                            if (homeDoctorFragment != null) {
                                homeDoctorFragment.onModulePatManageSciCenterOpened(code, false)
                            }
                        }
                    }
                }
            }
        }
    }
}
