/*
 * Runs the video-consultation chat screen on top of the shared query chat base. On creation it
 * takes activity-scoped VideoViewModel and GroupMsgViewModel instances and shows the
 * patient-profile and finish rows. When the consultation detail arrives, it adds or removes the
 * medical-record button in mediaBeanList, sets the titles of the prescription, summary and record
 * buttons from the detail, and then calls setBottomMedia. Messages are loaded from
 * GroupMsgViewModel in pages of 20. Taps on the profile and case rows open web pages built from a
 * base string that AppNavigator.jumpWebDestPage supplies.
 */
package com.zalralio.h_doctor.ui.chat.query.rongyun.videoquery

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zalralio.h_doctor.bean.ChatPatientMediaBean
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.base.IHQueryBaseActivity
import com.zalralio.h_doctor.ui.chat.base.QueryChatBaseFragment
import com.zalralio.h_doctor.ui.chat.vm.GroupMsgViewModel
import com.zalralio.h_doctor.ui.chat.vm.QueryMediaBt
import com.zalralio.h_doctor.ui.chat.vm.VideoViewModel
import com.zalralio.h_doctor.util.AppNavigator
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import net.milazo.app.R

class RongYunVideoQueryFragment : QueryChatBaseFragment(), View.OnClickListener {


    var txtQueryVM: VideoViewModel? = null
    var rongyunImVM: GroupMsgViewModel? = null

    /**
     * Sent to loadQueryGroupList as the number of messages to load per request.
     */
    private val pageSize = 20

    override fun onChildCreateView(activity: FragmentActivity) {
        super.onChildCreateView(activity)
        // Both view models are scoped to the activity, so other fragments in the same activity
        // share these instances. They stay null until this method runs, which is why the rest of
        // the file uses safe calls on them.
        txtQueryVM = ViewModelProvider(activity).get(VideoViewModel::class.java)
        rongyunImVM = ViewModelProvider(activity).get(GroupMsgViewModel::class.java)
    }

    override fun onChildViewCreated() {
        super.onChildViewCreated()
        activity?.apply {
            binding.llGoPatprofile.visibility = View.VISIBLE
            binding.llShowPatcase.visibility = View.GONE
            binding.llFinshclosed.visibility = View.VISIBLE
            binding.viewLine.visibility = View.VISIBLE

            setupPatProfile(this)
        }
    }

    override fun onChatListFirstPageLoaded() {
        super.onChatListFirstPageLoaded()
        // Query status values 4 and 13 count as ended or closed. The finish UI is applied only
        // when the host activity is an IHQueryBaseActivity.
        if (activity is IHQueryBaseActivity && (dataVM?.queryStatus?.value == 4
                    || dataVM?.queryStatus?.value == 13)
        ) {
            //已经结束或关闭的 显示已结束
            (activity as IHQueryBaseActivity).setQueryFinshUIState();
        }
    }

    override fun observeQueryDetail(activity: FragmentActivity) {
        //初始化 视频问诊详情数据
        txtQueryVM?.queryDetail?.observe(activity) {
            binding.tvPatAge.text = "${it?.videoDetailVO?.profileArchive?.age}岁"
            binding.tvPatDisease.text = it?.videoDetailVO?.profileArchive?.mainDiseaseName

            val medicalRecordSwitch = it?.videoDetailVO?.medicalRecordSwitch
            // Any switch value other than exactly "on", including null, removes every type-6
            // button. The removal goes through the iterator so the list can shrink while it is
            // being walked.
            if (!TextUtils.equals("on", medicalRecordSwitch)) {
                val tmpIterator: MutableIterator<ChatPatientMediaBean> = mediaBeanList.iterator()
                while (tmpIterator.hasNext()) {
                    if (tmpIterator.next().type == 6) {
                        tmpIterator.remove()
                    }
                }
            } else {
                // When the switch is on, the record button is added only if the doctor service
                // setting has status 2 and no type-6 button exists yet, so repeated detail updates
                // do not add duplicates.
                commonQueryVM?.doctorServiceSetting?.value?.let { setting ->
                    if (setting.status == 2) {
                        var isWithoutCaseBt = true
                        for (bt in mediaBeanList) {
                            if (bt.type == 6) {
                                isWithoutCaseBt = false
                                break
                            }
                        }
                        if (isWithoutCaseBt) {
                            // Inserting at size - 2 keeps the last two buttons at the end. With 5
                            // buttons the new one goes to index 3; with 0 or 1 buttons the
                            // negative index is clamped to 0.
                            val addIndex = mediaBeanList.size - 2
                            mediaBeanList.add(
                                if (addIndex >= 0) addIndex else 0,
                                QueryMediaBt.PatCase.type
                            )
                        }
                    }
                }
            }


            mediaBeanList?.let { beans ->
                for (mediaBean in beans) {
                    when (mediaBean?.type) {
                        //开处方
                        4 -> {
                            // A prescriptionId of 0 gets "开处方". Any other value, including null
                            // (since null != 0L), gets "查看处方".
                            if (it.videoDetailVO?.prescriptionId == 0L) {
                                mediaBean.title = "开处方"
                            } else {
                                mediaBean.title = "查看处方"
                            }
                        }
                        //上传小结
                        5 -> {
                            // An adviceStatus from 0 through 2 gets "查看小结". A null or any other
                            // value gets "上传小结".
                            val adviceStatus = it?.videoDetailVO?.adviceStatus?.toInt()
                            mediaBean.title =
                                if (adviceStatus != null && (adviceStatus >= 0 && adviceStatus <= 2)) {
                                    "查看小结"
                                } else {
                                    "上传小结"
                                }
                        }

                        //写、查看病历
                        6 -> {

                            if (it.videoDetailVO?.medicalRecordId == 0L) {
                                mediaBean.title = "写病历"
                            } else {
                                mediaBean.title = "查看病历"
                            }
                        }
                        else -> {

                        }
                    }
                }

                // Runs once, after every button title is set, so the bottom bar is built from the
                // updated list.
                setBottomMedia()
            }

        }
    }

    override fun getMsgList(refresh: Boolean) {
        rongyunImVM?.loadQueryGroupList(
            commonImVM?.serviceId?.value,
            commonImVM?.pageType?.value,
            pageSize,
            refresh
        ) {
            // The value the loader passes to its callback is handed to dataVM as the message-added
            // type.
            dataVM?.setMsgAddedType(it)
        }
    }


    override fun getChildLoadedMsgs(): ArrayList<Any>? {
        // Returns the current value of the group message list, or null before the view model is
        // obtained.
        return rongyunImVM?.getGroupMsgList()?.value
    }

    override fun doSetPatCaseBt(): Boolean {
        // Before the detail has loaded, the case button is allowed by default. After that, it
        // depends on medicalRecordSwitch being exactly "on".
        val queryDetail = txtQueryVM?.queryDetail?.value ?: return true
        return TextUtils.equals("on", queryDetail.videoDetailVO?.medicalRecordSwitch)
    }


    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.ll_go_patprofile -> {
                //查看档案
                AppNavigator.jumpWebDestPage(activity, 123) {
                    commonQueryVM?.patId?.value?.let { patId ->
                        AppNavigator.goWebPage(
                            activity,
                            "${it}${patId}",true
                        )
                    }
                }
            }
            R.id.ll_show_patcase -> {
                // Appends the current service id to the base string that the callback receives.
                AppNavigator.jumpWebDestPage(activity, 126) {
                    AppNavigator.goWebPage(
                        activity,
                        "${it}${commonImVM?.serviceId?.value}",
                        true
                    )
                }

            }
        }

    }


    private fun setupPatProfile(activity: FragmentActivity) {
        // Asks commonQueryVM whether a patient profile exists for this service as a video service.
        // The request is made only when a service id is already set.
        commonImVM?.serviceId?.value?.let { it ->
            commonQueryVM?.getPatProfileExist(it, IMServiceType.VideoService.type)
        }
        // The profile row, which onChildViewCreated shows at first, is hidden whenever the
        // observed patId is not positive. Observing with viewLifecycleOwner stops these updates
        // once the view is destroyed.
        commonQueryVM?.patId?.observe(viewLifecycleOwner) { patId ->
            binding.llGoPatprofile.visibility = if (patId > 0) View.VISIBLE else View.GONE
        }
        // Assigning flags replaces every existing paint flag with underline alone, which clears
        // antialiasing. That is why antialiasing is turned back on in the next line.
        binding.tvPatProfile.paint.flags =
            Paint.UNDERLINE_TEXT_FLAG;//下划线
        binding.tvPatProfile.paint.isAntiAlias = true;//抗锯齿
    }

    companion object {
        fun newInstance(): RongYunVideoQueryFragment {
            return RongYunVideoQueryFragment()
        }
    }


}
