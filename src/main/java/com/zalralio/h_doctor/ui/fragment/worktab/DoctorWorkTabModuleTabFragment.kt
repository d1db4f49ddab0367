/*
 * Shows one workbench module as a list of entries, or as a waiting page with a guide image while
 * the module is not open or the doctor is not verified. The factory puts the list, page code, name
 * and doctor info into the arguments, and onCreate reads them back. onViewCreated builds the
 * adapter and, when doctor info is present, asks the server for the module status. The status
 * reply picks list or waiting page through isWaitPageVisible, which also toggles the parent's open
 * button. Showing the list also fetches a promo popup, which is suppressed once WorkBenchCache
 * holds its page-code-plus-id key.
 */
package com.zalralio.h_doctor.ui.fragment.worktab

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentMyzhenshiBinding
import app.cache.WorkBenchCache
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.constant.PageSource
import com.zalralio.h_doctor.ktx.sensors.SensorsConstants
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.base.BaseFragment
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleOpenRequest
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleOpenResponse
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleStatusRequest
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkModuleStatusResponse
import com.zalralio.h_doctor.ui.fragment.worktab.network.DoctorWorkTabDoctorInfoResponse
import com.zalralio.h_doctor.ui.fragment.worktab.network.WorkBenchPop
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GlideImageUtils
import app.util.DisplayUtils
import com.zalralio.h_doctor.util.StringUtils
import com.zalralio.h_doctor.util.ToastUtils2
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.text.MessageFormat
import net.milazo.app.R

/**
 * 工作台模块
 */
class DoctorWorkTabModuleTabFragment : BaseFragment() {
    /**
     * Stays null until the first onViewCreated; once set, later view creations only call
     * notifyDataSetChanged instead of building a new adapter.
     */
    private var adapter: WorkTabAdapter? = null
    /**
     * Assigned in onCreateView; every method that touches views reads it, so they must run after
     * the view is inflated.
     */
    private lateinit var binding: FragmentMyzhenshiBinding

    /**
     * Set only from the arguments; the values compared are "lhzgl", "lhlwyy" and "lkyzx", and they
     * pick the dialogs, popup path and tracking codes.
     */
    var pageCode: String? = null
        private set
    private var pageName: String? = null
    /**
     * A level of 2 is treated as verified everywhere in this class; null counts as not verified.
     */
    private var doctorInfo: DoctorWorkTabDoctorInfoResponse? = null

    /**
     * 是否已开始加载（仅首次显示加载图）
     */
    private var isLoading = false

    /**
     * 判断是否开启状态
     */
    private var moduleStatus: DoctorWorkModuleStatusResponse? = null

    /**
     * Replaced in onCreate by the argument list, and the adapter is given this same list object.
     */
    private var dataList: ArrayList<Any> = ArrayList<Any>() //交由其它的adapter处理

    companion object DoctorWorkTabFragmentFactory {
        private val DATA_KEY: String = "data"
        private val TYPE_KEY: String = "Type"
        private val PAGE_NAME_KEY: String = "pagename"
        private val DOCTOR_INFO_KEY: String = "doctorinfo"

        // Returns a nullable type but always builds a new fragment; the list and doctor info go in
        // as Serializable values, so they must be serializable.
        fun newInstance(
            dataList: ArrayList<Any>, type: String, name: String, doctorInfo: DoctorWorkTabDoctorInfoResponse
        ): DoctorWorkTabModuleTabFragment? {
            val args = Bundle()
            var f: DoctorWorkTabModuleTabFragment? = null
            args.putSerializable(DATA_KEY, dataList)
            args.putString(TYPE_KEY, type)
            args.putString(PAGE_NAME_KEY, name)
            args.putSerializable(DOCTOR_INFO_KEY, doctorInfo)
            f = DoctorWorkTabModuleTabFragment()
            f.setArguments(args)
            return f
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs the arguments that newInstance sets; if the key is missing, the cast of null to a
        // non-null list throws.
        val flist: ArrayList<Any> = arguments?.getSerializable(DATA_KEY) as ArrayList<Any>
        pageCode = arguments?.getString(TYPE_KEY)
        pageName = arguments?.getString(PAGE_NAME_KEY)
        doctorInfo =
            arguments?.getSerializable(DOCTOR_INFO_KEY) as DoctorWorkTabDoctorInfoResponse
        dataList = flist
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyzhenshiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dataList.size > 0 && dataList[0] != null) {
            val isString = dataList[0] is String
        }
        // On the first view creation the adapter is built, but only while attached, because
        // requireContext would throw otherwise.
        if (adapter == null) {
            if (!isAdded || context == null) {
                return
            }
            adapter = WorkTabAdapter(requireContext(), dataList)
            binding.rcyList.layoutManager = LinearLayoutManager(context)
            binding.rcyList.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
        // Without doctor info the status request waits until setDoctorInfo supplies it.
        if (doctorInfo != null) {
            requestModuleStatus()
        }
    }

    /**
     * Stores the new info and requests the status again, so the list or waiting page is chosen
     * again with the new verification level.
     */
    fun setDoctorInfo(dataInfo: DoctorWorkTabDoctorInfoResponse) {
        this.doctorInfo = dataInfo
        requestModuleStatus()
    }

    /**
     * 重新创建列表适配器
     */
    fun updataTabList() {
        // Builds a fresh adapter on the same dataList, so changes made to that list are shown;
        // nothing happens when detached.
        if (isAdded && context != null) {
            adapter = WorkTabAdapter(requireContext(), dataList)
            binding.rcyList.layoutManager = LinearLayoutManager(context)
            binding.rcyList.adapter = adapter
        }
    }

    /**
     * 显示开通弹窗
     */
    @Deprecated("患管开通流程改版自动开通")
    private fun showGuideDialog() {
        // The dialog has no cancel path other than its two buttons, because setCancelable is
        // false.
        context?.let {
            val view = LayoutInflater.from(it).inflate(R.layout.view_patmanage_guide, null, false)
            val dialog = AlertDialog.Builder(it, R.style.AlertDialog).setView(view).create()
            dialog.setCancelable(false)
            dialog.show()

            // Copies the shown window's attributes, then sets a 320dp width and moves the dialog
            // up by 21dp.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(dialog.window?.attributes)
            lp.width = DisplayUtils.dpToPx(320)
            lp.y = DisplayUtils.dpToPx(-21)
            dialog.window?.attributes = lp

            view.findViewById<View>(R.id.iv_close)!!.setOnClickListener(View.OnClickListener { v: View? ->
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })

            view.findViewById<View>(R.id.tv_gotip)!!.setOnClickListener(View.OnClickListener { v: View? ->
                AppNavigator.jumpWebDestPage(it, 132, null)
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
        }
    }

    /**
     * 显示认证弹窗
     */
    private fun showAuthDialog() {
        // Any level other than 2, including a missing doctorInfo, shows the real-name prompt and
        // stops here.
        if (doctorInfo?.level != 2) { // 未实名认证
            if (activity != null && isAdded && activity != null && context != null) {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("开通提示")
                builder.setMessage(pageName + "功能仅对实名认证用户开放，请完成认证后开通功能")
                builder.setPositiveButton("去认证") { dialog: DialogInterface, which: Int ->
                    AppNavigator.goIdentityAuth(context, PageSource.CERT_APP_WORK_TAB_DOCTOR)
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }.setNegativeButton("关闭", null).show()
            }
            return
        }

        // Verified doctors on "lhlwyy" are still sent to a separate authentication web page, not
        // opened here.
        if (TextUtils.equals(pageCode, "lhlwyy")) { // 互联网医院-跳到线上认证
            if (isAdded && activity != null) {
                val builder = AlertDialog.Builder(requireActivity())
                builder.setTitle("开通提示")
                builder.setMessage(pageName + "功能仅对互联网医院认证用户开放，请完成认证后开通功能")
                builder.setPositiveButton("去认证") { dialog: DialogInterface, which: Int ->
                    AppNavigator.jumpWebDestPage(context, 116, null)
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }.setNegativeButton("关闭", null).show()
            }
            return
        }
        // The condition is true only when pageCode is "lkyzx"; "lhzgl" and other codes get neither
        // a dialog nor an open request here.
        if (!TextUtils.equals(pageCode, "lhzgl") && TextUtils.equals(pageCode, "lkyzx")) { // 慢访-开通
            requestOpenModule(null)
        }
    }

    /**
     * 请求模块显示状态
     */
    private fun requestModuleStatus() {
        // The response callback runs later, so the fragment must still be attached before it
        // builds the request and touches the views.
        if (!isAdded) { //避免回调进来时，getActivity返回null
            return
        }
        // isLoading is never reset, so only the first status request shows the loading image.
        if (!isLoading) {
            if (context != null) {
                isLoading = true
                GlideImageUtils.loadPicRes(context, R.drawable.ic_full_loading, binding.ivLoading)
                binding.ivLoading.visibility = View.VISIBLE
            }
        }
        val request = DoctorWorkModuleStatusRequest()
        request.head = AppNavigator.getHead()
        request.code = pageCode

        HttpsRequestUtils.postJson(request) { type, data, url ->
            // The loader is hidden whether or not the request succeeds.
            binding.ivLoading.visibility = View.GONE
            // Only a type of 0 is handled as a reply; any other type leaves the list and waiting
            // page as they were.
            if (type == 0) {
                moduleStatus = JSON.parseObject(data, DoctorWorkModuleStatusResponse::class.java)

                moduleStatus?.let {
                    if (it.responseStatus.ack == 0) {
                        if (TextUtils.equals(pageCode, "lhlwyy")) { // 互联网医院-根据是否开通和是否认证，显示等待页
                            var isVisible = true
                            // "lhlwyy" needs openStatus exactly 2; with openStatus 1 and level 2
                            // the waiting page still shows.
                            if (it.openStatus == 2 && doctorInfo?.level == 2) { // 开通并认证都满足开通条件
                                isVisible = false
                            }
                            isWaitPageVisible(isVisible)
                        } else if (TextUtils.equals(pageCode, "lhzgl") || TextUtils.equals( // 患管 & 满访 - 根据是否开通，显示等待页
                                pageCode,
                                "lkyzx"
                            )
                        ) {
                            var isVisible = true
                            // Any openStatus other than 0 counts as open here; other page codes
                            // change neither view.
                            if (it.openStatus != 0 && doctorInfo?.level == 2) { // 开通并认证都满足开通条件
                                isVisible = false
                            }
                            isWaitPageVisible(isVisible)
                        }
                    }
                }
            }
        }
    }

    /**
     * 开通模块
     * @param callback 回调函数，参数为开通结果
     *                 true: 开通成功
     *                 false: 开通失败
     */
    private fun requestOpenModule(callback: ((Boolean) -> Unit)?) {
        val request = DoctorWorkModuleOpenRequest()
        request.head = AppNavigator.getHead()
        request.code = pageCode

        HttpsRequestUtils.postJson(request) { type, data, url ->
            if (type == 0) {
                val response = JSON.parseObject(data, DoctorWorkModuleOpenResponse::class.java)
                // Checked after the async reply, because the fragment may have been detached while
                // the request ran.
                if (isAdded && activity != null && context != null) {
                    if (response != null && response.responseStatus.ack == 0) {
                        // openStatus 1 hides the waiting page and asks the parent to refresh its
                        // tabs; "lhzgl" gets no toast. A null response or a nonzero ack shows
                        // nothing and never calls the callback.
                        if (response.openStatus == 1) { // 开通成功
                            val tips = "$pageName" + "开通成功"
                            if (!TextUtils.equals("lhzgl", pageCode)) {
                                ToastUtils2.show(context, tips)
                            }
                            isWaitPageVisible(false) //隐藏等待页，显示模块列表
                            getHomeFragment()?.let {
                                it.updateModuleTabInfo()
                            }
                            callback?.invoke(true)
                        } else {
                            ToastUtils2.show(context, "开通失败")
                            callback?.invoke(false)
                        }
                    }
                }
            }
        }
    }


    /**
     * 获取首页tab
     */
    private fun getHomeFragment(): HomeDoctorFragment? {
        // Returns null when the parent is not a HomeDoctorFragment, and callers then skip the
        // parent update.
        if (parentFragment != null && parentFragment is HomeDoctorFragment) {
            return parentFragment as HomeDoctorFragment
        }
        return null
    }

    /**
     * 点击开通模块，执行相关埋点、认证弹窗、开通逻辑
     */
    fun clickOpenModule() {
        // 1.显示认证弹窗 - 如果没有认证
        showAuthDialog()

        // 2.执行埋点
        var position = ""
        // Unknown page codes leave position and buttonCode empty, and the click is still tracked
        // with those empty values.
        var buttonCode = ""
        when (pageCode) {
            "lhzgl" -> {
                position = "bottom_pm"
                buttonCode = "w06"
            }

            "lhlwyy" -> {
                position = "bottom_ih"
                buttonCode = "w07"
            }

            "lkyzx" -> {
                position = "bottom_edc"
                buttonCode = "w08"
            }
        }

        // Tracking runs after showAuthDialog returns, whatever the dialog outcome.
        SensorsTrackFacade.getInstance().trackInWorkbenchClick(position, buttonCode)


        if (context != null) {
            // For "lhzgl" this gives "workbench_bottom_pm_w06_" plus the button name from
            // getWorkBenchButtonName, then "_Click".
            val code = MessageFormat.format(
                "workbench_{0}_{1}_{2}_Click", position, buttonCode, SensorsConstants.getWorkBenchButtonName(
                    buttonCode
                )
            )
            BuryUtils.aliBury(code)
        }
    }

    /**
     * 更新等待态
     * @param isWaitPage true:显示等待页，false:显示模块列表
     */
    fun isWaitPageVisible(isWaitPage: Boolean) {
        //hide wait
        if (!isWaitPage) { // 显示模块列表
            // List mode: shows the list, hides the waiting view and the parent's open button, then
            // checks for a promo popup.
            binding.rcyList.visibility = View.VISIBLE
            binding.viewWait.visibility = View.GONE
            getHomeFragment()?.setOpenBtStatus(View.GONE)// 隐藏下方开启按钮

            // The path is the prefix plus "workdoc_pop_" and the code; an unknown code requests
            // the bare prefix.
            var pop_url = AppConfig.prefixPath
            when (pageCode) {
                "lhzgl" -> {
                    pop_url += "workdoc_pop_lhzgl"
                }

                "lhlwyy" -> {
                    pop_url += "workdoc_pop_lhlwyy"
                }

                "lkyzx" -> {
                    pop_url += "workdoc_pop_lkyzx"
                }
            }


            HttpsRequestUtils.get(pageCode, pop_url) { type, data, url ->
                if (type == 0) {
                    val workBenchPop = JSON.parseObject(data, WorkBenchPop::class.java)
                    // The key joins page code and popup id, so "lkyzx" with id 5 gives "lkyzx5"; a
                    // new id shows the popup again.
                    val h5PopUrlKey = pageCode + workBenchPop.id //取出保存前的id对应的key
                    if (!WorkBenchCache.hasValue(h5PopUrlKey)) {
                        // The popup shows only when pop equals 1; the close and picture taps below
                        // are debounced.
                        if (workBenchPop.pop == 1) { //开启弹窗
                            binding.groupDialog.visibility = View.VISIBLE

                            GlideImageUtils.loadPicUrlCenterCrop(
                                binding.vDialogClose.context, workBenchPop.closeUrl, binding.vDialogClose
                            )
                            GlideImageUtils.loadPicUrlCenterCrop(
                                binding.vDialogPic.context, workBenchPop.picUrl, binding.vDialogPic
                            )
                            // Closing stores the key as well, so one dismissal hides this popup id
                            // for good; a tap on the picture also opens actionUrl.
                            binding.vDialogClose.applySingleDebouncing {
                                binding.groupDialog.visibility = View.GONE
                                WorkBenchCache.setValue(h5PopUrlKey, workBenchPop.id.toString()) //保存
                            }

                            binding.vDialogPic.applySingleDebouncing {
                                binding.groupDialog.visibility = View.GONE
                                AppNavigator.handleUrl(workBenchPop.actionUrl, it.context)
                                WorkBenchCache.setValue(h5PopUrlKey, workBenchPop.id.toString()) //保存
                            }
                        }
                    }
                }
            }
            // Returns here so the waiting-page code below does not run in list mode.
            return
        }
        //show  wait
        binding.rcyList.visibility = View.GONE
        // Waiting mode also shows the parent's open button; the guide image needs a status with a
        // URL and positive size.
        binding.viewWait.visibility = View.VISIBLE
        getHomeFragment()?.setOpenBtStatus(View.VISIBLE)// 显示下方开启按钮
        moduleStatus?.let {
            if (!StringUtils.isEmpty(it.picUrl)) {
                if (it.picWidth > 0 && it.picHeight > 0) {
                    if (!isAdded || context == null) {
                        return
                    }
                    val width = DisplayUtils.getScreenWidth(context)
                    // Scales the image to full screen width and keeps its aspect ratio: 750×1500
                    // on a 1080px screen gives a height of 2160. It multiplies before dividing, so
                    // integer division does not lose precision.
                    var height = it.picHeight * width / it.picWidth
                    val params = binding.ivGuide.layoutParams
                    params.width = width
                    params.height = height
                    binding.ivGuide.layoutParams = params
                    // Loading is posted so the new layout params take effect first, and the pixel
                    // sizes are converted to dp for the loader.
                    binding.ivGuide.post(Runnable {
                        GlideImageUtils.loadPicUrl(
                            context,
                            moduleStatus?.picUrl,
                            DisplayUtils.pxToDp(width),
                            DisplayUtils.pxToDp(height),
                            binding.ivGuide,
                            R.drawable.glide_bg
                        )
                    })
                }
            }
        }
    }
}
