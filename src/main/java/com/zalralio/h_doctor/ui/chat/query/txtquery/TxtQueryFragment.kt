/*
 * Drives the text-consultation chat screen on top of QueryChatBaseFragment, using a
 * PatientStateViewModel scoped to the host activity. Once the view exists it shows the
 * patient-profile and case links, checks whether a profile exists and shows a red dot when the
 * patient id is positive. Each query-detail update fills age and disease, adds or removes the case
 * button in the bottom bar by the record switch, retitles buttons, then redraws the bar. Messages
 * load in pages of 20, and after the first page a status of 4 or 13 switches the activity to its
 * finished layout.
 */
package com.zalralio.h_doctor.ui.chat.query.txtquery

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.base.IHQueryBaseActivity
import com.zalralio.h_doctor.ui.chat.base.QueryChatBaseFragment
import com.zalralio.h_doctor.ui.chat.vm.QueryMediaBt
import com.zalralio.h_doctor.ui.chat.vm.PatientStateViewModel
import com.zalralio.h_doctor.util.AppNavigator
import net.milazo.app.R

class TxtQueryFragment : QueryChatBaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): TxtQueryFragment {
            return TxtQueryFragment()
        }
    }

    /**
     * Null until onChildCreateView runs, so the observer and doSetPatCaseBt do nothing or fall
     * back to their defaults before then.
     */
    private var txtQueryVM: PatientStateViewModel? = null
    private val pageSize: Int = 20

    override fun onChildCreateView(activity: FragmentActivity) {
        super.onChildCreateView(activity)
        txtQueryVM = ViewModelProvider(activity).get(PatientStateViewModel::class.java)
    }

    override fun onChildViewCreated() {
        super.onChildViewCreated()
        activity?.run {
            binding.llGoPatprofile.visibility = View.VISIBLE
            binding.ivGotoRight.visibility = View.VISIBLE
            binding.llShowPatcase.visibility = View.VISIBLE
            binding.ivGotoRight1.visibility = View.VISIBLE
            setPatProfile(this)
        }
    }

    private fun setPatProfile(activity: FragmentActivity) {
        // The profile-existence check is only requested when a service id is already known.
        commonImVM?.serviceId?.value?.let {
            commonQueryVM?.getPatProfileExist(it, IMServiceType.TxtService.type)
        }
        // Any positive id shows the dot; zero or negative hides it.
        commonQueryVM?.patId?.observe(viewLifecycleOwner, Observer {
            binding.ivRedPoint.visibility = if (it > 0) View.VISIBLE else View.GONE
        })
        binding.tvPatProfile.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        binding.tvPatProfile.paint.isAntiAlias = true //抗锯齿
    }

    override fun observeQueryDetail(activity: FragmentActivity) {
        txtQueryVM?.queryDetail?.observe(activity, Observer { httpModel ->
            binding.tvPatAge.text = "${httpModel?.inquiry?.profileArchive?.age}岁"
            binding.tvPatDisease.text = httpModel?.inquiry?.profileArchive?.mainDiseaseName
            //查看病历开关没打开的话，底部bar不展示病历
            if (!TextUtils.equals(httpModel?.inquiry?.medicalRecordSwitch, "on")) {
                // An explicit iterator lets every type 6 entry be removed during traversal without
                // a ConcurrentModificationException.
                val i = mediaBeanList.iterator()
                while (i.hasNext()) {
                    val m = i.next()
                    if (m.type == 6) {
                        i.remove()
                    }
                }
            } else {//开关打开且服务设置状态为2时，底部bar没有病历的话补上
                commonQueryVM?.doctorServiceSetting?.value?.let { setting ->
                    if (setting.status.toInt() == 2) {
                        val findCase =
                            mediaBeanList.find { it.type == 6 }
                        if (findCase == null) {
                            // The insert position keeps the last two buttons at the end: with 5
                            // entries it goes in at index 3, with 1 entry at index 0.
                            mediaBeanList.add(
                                if (mediaBeanList.size - 2 >= 0) mediaBeanList.size - 2 else 0,
                                QueryMediaBt.PatCase.type
                            )
                        }
                    }
                }
            }
            if (mediaBeanList != null) {
                mediaBeanList.forEach {
                    // Button titles are chosen from the detail, where an id of 0 means nothing has
                    // been created yet.
                    when (it?.type) {
                        4 -> {
                            it?.title =
                                if (httpModel.inquiry?.prescriptionId == 0L) "开处方" else "查看处方"
                        }
                        5 -> {
                            val enableSend = httpModel?.inquiry?.doctorAdvice?.status?.toInt()
                            // A status of 0, 1 or 2 gives "查看小结"; null or any other value gives
                            // "上传小结".
                            it.title = if (enableSend != null && enableSend in 0..2) "查看小结" else "上传小结"
                        }
                        6 -> {
                            it.title =
                                if (httpModel.inquiry?.medicalRecordId == 0L) "写病历" else "查看病历"
                        }
                    }
                }
                // Redraws the bar so the list edits and new titles above take effect.
                setBottomMedia()
            }
        })
    }

    /**
     * Uses the current service id and page type; isFirstIn is passed through to the load.
     */
    override fun getMsgList(isFirstIn: Boolean) {
        dataVM?.loadQueryGroupListByNet(
            commonImVM?.serviceId?.value,
            commonImVM?.pageType?.value,
            pageSize,
            isFirstIn
        )
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ll_go_patprofile -> {
                // The callback appends the patient id as an Int to the returned prefix; nothing
                // opens if patId has no value.
                AppNavigator.jumpWebDestPage(
                    activity,
                    123
                ) { prefix ->
                    commonQueryVM?.patId?.value?.let {
                        AppNavigator.goWebPage(activity, prefix + it.toInt(), true)
                    }
                }
            }
            R.id.ll_show_patcase -> {
                // Appends the service id to the prefix; if it is null, the text "null" is
                // appended.
                AppNavigator.jumpWebDestPage(activity, 125) { prefix ->
                        AppNavigator.goWebPage(
                            activity, prefix + commonImVM?.serviceId?.value, true
                        )
                    }
            }
        }
    }

    fun getTxtQueryVM():PatientStateViewModel? {
        return txtQueryVM;
    }

    fun setTxtQueryVM(vm: PatientStateViewModel?) {
        txtQueryVM = vm;
    }

    /**
     * Returns true when no detail has loaded yet; afterwards true only when the switch is "on".
     */
    override fun doSetPatCaseBt(): Boolean {
        txtQueryVM?.queryDetail?.value?.let {
            return TextUtils.equals(it.inquiry?.medicalRecordSwitch, "on")
        }
        return true
    }

    override fun onChatListFirstPageLoaded() {
        super.onChatListFirstPageLoaded()
        // Only an IHQueryBaseActivity host can switch to the finished UI, so other hosts are
        // skipped.
        if (activity is IHQueryBaseActivity) {
            //问诊状态为4或13时切换到结束状态界面
            val isFinish = dataVM?.queryStatus?.value == 4 || dataVM?.queryStatus?.value == 13
            if (!isFinish)
                return
            (activity as IHQueryBaseActivity).setQueryFinshUIState()
        }
    }
}
