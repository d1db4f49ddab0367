/*
 * Shows a text-consultation chat: it sets up the header and patient-profile row, loads group
 * messages in pages of 20 and keeps the bottom media buttons in step with the query detail. Both
 * view models are fetched from the activity in onChildCreateView. Until then they are null, and
 * every safe call on them skips its work. The query-detail observer adds or removes the type 6
 * button depending on medicalRecordSwitch, retitles buttons 4, 5 and 6, then redraws the bottom
 * bar. Clicks on the case and profile rows resolve a web URL and open it with the service id or
 * patient id appended.
 */
package com.zalralio.h_doctor.ui.chat.query.rongyun.textquery

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.base.IHQueryBaseActivity
import com.zalralio.h_doctor.ui.chat.base.QueryChatBaseFragment
import com.zalralio.h_doctor.ui.chat.vm.GroupMsgViewModel
import com.zalralio.h_doctor.ui.chat.vm.PatientStateViewModel
import com.zalralio.h_doctor.ui.chat.vm.QueryMediaBt
import com.zalralio.h_doctor.util.AppNavigator
import net.milazo.app.R

/**
 * 图文交流的 会话
 */
class RongYunTxtQueryFragment : QueryChatBaseFragment(), View.OnClickListener {
    /**
     * Passed on every group-list load, both for the first page and for loading more.
     */
    private val pageSize = 20

    companion object {
        fun newInstance(): RongYunTxtQueryFragment {
            return RongYunTxtQueryFragment()
        }
    }


    /**
     * Asks for the patient profile only when a service id is set. The profile row is then shown
     * only while patId is above zero, so a patId of 0 hides it.
     */
    private fun setupPatProfile(activity: FragmentActivity) {
        commonImVM?.serviceId?.value?.let { serviceId ->
            commonQueryVM?.getPatProfileExist(serviceId, IMServiceType.TxtService.type)
        }
        // 判断病人是否有档案
        commonQueryVM?.run {
            // Observed with the view lifecycle as owner, so the observer lives only as long as
            // this fragment's view.
            patId?.observe(viewLifecycleOwner) {
                if (it > 0) {
                    binding.llGoPatprofile.visibility = View.VISIBLE
                } else {
                    binding.llGoPatprofile.visibility = View.GONE
                }
            }
        }
        // text setting

        binding.tvPatProfile.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Needed after the line above, because assigning flags replaces every paint flag and so
        // clears anti-aliasing.
        binding.tvPatProfile.paint.isAntiAlias = true
    }

    /**
     * Returns null when the group view model or its list value is missing.
     */
    override fun getChildLoadedMsgs(): ArrayList<Any>? {
        return rongyunImVM?.getGroupMsgList()?.value
    }

    override fun onChildCreateView(activity: FragmentActivity) {
        super.onChildCreateView(activity)
        // Scoped to the activity, so fragments of the same activity share these instances.
        txtQueryVM = ViewModelProvider(activity).get(PatientStateViewModel::class.java)

        rongyunImVM = ViewModelProvider(activity).get(GroupMsgViewModel::class.java)
    }

    override fun onChatListFirstPageLoaded() {
        super.onChatListFirstPageLoaded()
        // Only when the host is an IHQueryBaseActivity and a status is set does status 4 or 13
        // switch it to the finished UI state.
        if (activity is IHQueryBaseActivity) {
            dataVM?.queryStatus?.value?.let {
                if (it == 4
                    || it == 13) {
                    (activity as IHQueryBaseActivity).setQueryFinshUIState()
                }
            }
        }
    }


    override fun getMsgList(moreData: Boolean) {
        rongyunImVM?.loadQueryGroupList(
            commonImVM?.serviceId?.value,
            commonImVM?.pageType?.value,
            pageSize,
            moreData
        ){
            // The load callback's Int is stored on dataVM as the message-added type.
            applyMsgAddedType(it)
        }
    }

    private fun applyMsgAddedType (addType: Int) {
        dataVM?.setMsgAddedType(addType)
    }

    override fun onChildViewCreated() {
        super.onChildViewCreated()
        // Stops here if the fragment is no longer attached to an activity.
        val activity = activity ?: return
        binding.topInfoFastquery.visibility = View.VISIBLE
        binding.ivAudio.visibility = View.GONE
        binding.llShowPatcase.visibility = View.VISIBLE
        binding.ivLoadMedia.visibility = View.VISIBLE

        setupPatProfile(activity)
    }

    var txtQueryVM: PatientStateViewModel? = null
    var rongyunImVM: GroupMsgViewModel? = null

    override fun observeQueryDetail(activity: FragmentActivity) {
        txtQueryVM?.queryDetail?.observe(activity) {
            binding.tvPatAge.text = "${it?.inquiry?.profileArchive?.age}岁"
            binding.tvPatDisease.text = it?.inquiry?.profileArchive?.mainDiseaseName

            if (TextUtils.equals(it?.inquiry?.medicalRecordSwitch, "on")) {
                commonQueryVM?.doctorServiceSetting?.value?.apply {
                    // The PatCase entry is added only at status 2 and only if no type 6 entry
                    // exists. It goes two places before the end, so a list of 5 gets it at index
                    // 3, while lists of 0 or 1 clamp to index 0.
                    if (status.toInt() == 2) {
                        // 满足功能设置
                        val pathType = QueryMediaBt.PatCase
                        if (mediaBeanList.none { it.type == 6 }) {
                            var realIndex = mediaBeanList.size - 2
                            if (realIndex < 0) {
                                realIndex = 0
                            }
                            mediaBeanList.add(realIndex, pathType.type)
                        }
                    }

                }

            } else {
                // 不可见
                val iterator = mediaBeanList.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().type == 6) {
                        iterator.remove()
                    }
                }
            }

            mediaBeanList?.let { list ->
                list.forEach { bean ->
                    when (bean?.type) {
                        // Type 4 is titled by whether prescriptionId is 0. Type 5 shows the view
                        // label for advice status 0, 1 or 2, and the upload label otherwise,
                        // including null. Type 6 is titled by whether medicalRecordId is 0.
                        4 -> bean.title =
                            if (it.inquiry?.prescriptionId == 0L) "开处方" else "查看处方"
                        5 ->
                            bean.title = when (it?.inquiry?.doctorAdvice?.status?.toInt()) {
                                0, 1, 2 -> "查看小结"
                                else -> "上传小结"
                            }
                        6
                        -> {
                            bean.title = if (it.inquiry?.medicalRecordId == 0L) "写病历" else "查看病历"
                        }
                    }
                }
                // Runs only when mediaBeanList is non-null, after all titles are set.
                setBottomMedia()
            }
        }

    }

    override fun doSetPatCaseBt(): Boolean {
        // Defaults to true while no query detail has been loaded yet.
        return txtQueryVM?.queryDetail?.value?.let {
            TextUtils.equals(it.inquiry?.medicalRecordSwitch, "on")
        } ?: true
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ll_show_patcase -> {
                // 查看病历
                AppNavigator.jumpWebDestPage(activity, 125) {
                    openServiceWeb(it)
                }
            }
            R.id.ll_go_patprofile -> {
                // 看病人档
                AppNavigator.jumpWebDestPage(activity, 123) {
                    openPatientWeb(it)
                }
            }

        }
    }


    private fun openPatientWeb(url: String) {
        // Opens the page only when patId has a value, with the id appended directly to the URL.
        commonQueryVM?.patId?.value?.apply {
            AppNavigator.goWebPage(
                activity,
                "$url$this",
                true
            )
        }
    }

    private fun openServiceWeb(url: String) {
        // Appends the current service id straight onto the URL.
        AppNavigator.goWebPage(activity, "$url${commonImVM?.serviceId?.value}", true)
    }


}
