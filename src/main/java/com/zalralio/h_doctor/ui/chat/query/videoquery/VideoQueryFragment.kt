/*
 * Sets up the video consultation version of the shared query chat screen. When the view is
 * created, it shows the patient header controls and asks for the patient profile of the current
 * service. Consultation detail from the activity-scoped VideoViewModel fills the age and disease
 * labels. It also adds or removes the medical record entry in the bottom media list and renames
 * entries before redrawing them. Paging goes through dataVM, and clicks on the profile and case
 * links resolve a web address and open it with an id appended.
 */
package com.zalralio.h_doctor.ui.chat.query.videoquery

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.base.IHQueryBaseActivity
import com.zalralio.h_doctor.ui.chat.base.QueryChatBaseFragment
import com.zalralio.h_doctor.ui.chat.vm.QueryMediaBt
import com.zalralio.h_doctor.ui.chat.vm.VideoViewModel
import com.zalralio.h_doctor.util.AppNavigator
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import net.milazo.app.R

class VideoQueryFragment: QueryChatBaseFragment(), View.OnClickListener{

    /**
     * Sent as the page size on every history request in getMsgList.
     */
    private val pageSize = 20

    var txtQueryVM: VideoViewModel? = null

    override fun onChildViewCreated() {
        super.onChildViewCreated()
        activity?.let {
            binding.topInfoFastquery.visibility = View.VISIBLE
            binding.ivAudio.visibility = View.VISIBLE
            binding.llShowPatcase.visibility = View.VISIBLE
            binding.ivLoadMedia.visibility = View.VISIBLE

            setPatProfile(it)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        super.onClick(v)
        when(v?.id){
            R.id.ll_go_patprofile -> {
                // The callback gets the resolved base URL, and the patient id is appended to it.
                AppNavigator.jumpWebDestPage(activity, 123) { url ->
                    openPatProfileWeb(url)
                }
            }
            R.id.ll_show_patcase -> {
                AppNavigator.jumpWebDestPage(activity, 126) { url ->
                    openPatCaseWeb(url)
                }
            }
        }
        // Runs after the click has been handled, including for ids not matched above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun openPatProfileWeb(url: String) {
        // Opens nothing until a patient id has been loaded.
        commonQueryVM?.patId?.value?.let {
            AppNavigator.goWebPage(activity, url + it, true)
        }
    }

    private fun openPatCaseWeb(url: String) {
        AppNavigator.goWebPage(activity, url + commonImVM?.serviceId?.value, true)
    }

    override fun getMsgList(isUp: Boolean) {
        dataVM?.loadQueryGroupListByNet(
            commonImVM?.serviceId?.value,
            commonImVM?.pageType?.value,
            pageSize,
            isUp
        )
    }

    override fun onChatListFirstPageLoaded() {
        super.onChatListFirstPageLoaded()
        // activity may be null here, but a null never passes the is-check, so nothing runs in that
        // case.
        activity.let {
            if (it is IHQueryBaseActivity) {
                if (dataVM?.queryStatus?.value == 4 || dataVM?.queryStatus?.value == 13) {
                    it.setQueryFinshUIState()
                }
            }
        }
    }

    override fun onChildCreateView(it: FragmentActivity) {
        super.onChildCreateView(it)
        // Scoped to the activity, so this instance is shared with anything else that reads
        // VideoViewModel from the same activity.
        txtQueryVM = ViewModelProvider(it)[VideoViewModel::class.java]
    }

    private fun setPatProfile(it: FragmentActivity) {
        commonImVM?.serviceId?.value?.let { serviceId ->
            commonQueryVM?.getPatProfileExist(serviceId, IMServiceType.VideoService.type)
        }

        // Shows the profile link only for positive ids, so an id of 0 keeps it hidden.
        commonQueryVM?.patId?.observe(viewLifecycleOwner) { patId ->
            binding.llGoPatprofile.visibility = if (patId > 0) View.VISIBLE else View.GONE
        }

        // Assigning flags replaces all existing paint flags, so anti-aliasing must be turned back
        // on after this line.
        binding.tvPatProfile.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPatProfile.paint.isAntiAlias = true
    }

    override fun doSetPatCaseBt(): Boolean {
        // Returns true while no detail has loaded yet. After that, it is true only when the switch
        // is exactly "on".
        return txtQueryVM?.queryDetail?.value?.let {
            TextUtils.equals(
                it.videoDetailVO?.medicalRecordSwitch,
                "on"
            )
        } ?: true
    }

    override fun observeQueryDetail(it: FragmentActivity) {
        txtQueryVM?.queryDetail?.observe(it) { response ->
            response?.videoDetailVO.let { detail ->
                binding.tvPatAge.text = detail?.profileArchive?.age.toString()+"岁"
                binding.tvPatDisease.text = detail?.profileArchive?.mainDiseaseName
                if (!TextUtils.equals(detail?.medicalRecordSwitch, "on")) {
                    // type 6 is the medical record button
                    val iterator = mediaBeanList.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().type == 6) {
                            iterator.remove()
                        }
                    }
                } else {
                    commonQueryVM?.doctorServiceSetting?.value?.let { setting ->
                        if (setting.status.toInt() == 2) {
                            if (mediaBeanList.none { mediaBean ->
                                    mediaBean.type == 6
                                }) {
                                // Inserts before the last two entries. For example, with 5 entries
                                // the new one goes at index 3, and with 1 or 2 entries it goes at
                                // index 0.
                                val len = mediaBeanList.size
                                mediaBeanList.add(if(len-2 < 0) len-1 else len-2, QueryMediaBt.PatCase.type)
                            }
                        }
                    }
                }

                mediaBeanList?.let { list ->
                    for (bean in list) {
                        when(bean?.type) {
                            4 -> {
                                // A prescription id of 0 gives the "open prescription" title, and
                                // any other id gives the "view prescription" title.
                                bean.title = if(detail?.prescriptionId == 0L) "开处方" else "查看处方"
                            }
                            5 -> {
                                // A null status is not in 0..2, so it gets the upload title.
                                bean.title = if (detail?.adviceStatus?.toInt() in 0..2) "查看小结" else "上传小结"
                            }
                            6 -> {
                                bean.title = if (detail?.medicalRecordId == 0L) "写病历" else "查看病历"
                            }
                        }
                    }
                    // Called after titles and membership change so the bottom bar shows the
                    // updated list.
                    setBottomMedia()
                }
            }
        }
    }

    companion object {
        fun newInstance() = VideoQueryFragment()
    }
}
