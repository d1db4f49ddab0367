/*
 * Fast-query variant of the chat page: it reuses QueryChatBaseFragment and adds a patient profile
 * strip, a patient case link and fast-query labels on the bottom media buttons. onChildCreateView
 * fetches the activity-scoped FastQueryViewModel, and onChildViewCreated then reveals the extra
 * views and starts the profile check. The profile link appears once commonQueryVM.patId reports a
 * positive id. Each fastQueryDetail emission refreshes the age, the disease and the titles of
 * media items 4 and 5, then redraws the bottom bar. Clicks on the profile or case views resolve a
 * web destination through AppNavigator and open it with an id appended.
 */
package com.zalralio.h_doctor.ui.chat.query.fastquery

import android.graphics.Paint
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.base.QueryChatBaseFragment
import com.zalralio.h_doctor.ui.chat.vm.FastQueryViewModel
import com.zalralio.h_doctor.util.AppNavigator
import net.milazo.app.R

/*
* im快速查询 状态页面
* */
class FastQueryFragment : QueryChatBaseFragment(), View.OnClickListener {
    companion object {
        fun newInstance(): FastQueryFragment {
            return FastQueryFragment()
        }
    }

    var fastQueryVM: FastQueryViewModel? = null
    /**
     * Number of items requested per load in getMsgList.
     */
    private val pageSize: Int = 20

    override fun onChildCreateView(activity: FragmentActivity) {
        super.onChildCreateView(activity)
        fastQueryVM = ViewModelProvider(activity).get(FastQueryViewModel::class.java)
    }

    override fun onChildViewCreated() {
        super.onChildViewCreated()
        activity?.run {

            binding.llOperate.visibility = View.VISIBLE
            binding.topInfoFastquery.visibility = View.VISIBLE
            binding.llShowPatcase.visibility = View.VISIBLE
            setPatProfile(this)
        }
    }

    private fun goPatProfileWeb(url: String?) {
        // Navigates only when patId already holds a value, and appends that id as text to the
        // resolved url.
        commonQueryVM?.patId?.value?.apply {
            AppNavigator.goWebPage(activity, url + this, true)
        }
    }

    private fun goPatCaseWeb(url: String?) {
        AppNavigator.goWebPage(activity, url + commonImVM?.serviceId?.value, true)
    }

    private fun setPatProfile(activity: FragmentActivity) {
        // The existence check runs only when a serviceId is present. The observer below is
        // attached either way and follows later patId updates for the lifetime of the view.
        commonImVM?.serviceId?.value?.apply {
            commonQueryVM?.getPatProfileExist(this, IMServiceType.FastService.type)
        }
        commonQueryVM?.patId?.observe(viewLifecycleOwner, Observer {
            // An id of 0 or less hides the profile link.
            binding.llGoPatprofile.visibility = if (it > 0) View.VISIBLE else View.GONE
        })

        // Assigning flags replaces every other paint flag, which is why anti-aliasing is switched
        // back on in the next line.
        binding.tvPatProfile.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvPatProfile.paint.isAntiAlias = true

    }

    override fun getMsgList(isRefresh: Boolean) {
        // Each call asks for up to pageSize (20) items for the current service and page type, and
        // passes isRefresh through unchanged.
        dataVM?.loadQueryGroupListByNet(
            commonImVM?.serviceId?.value,
            commonImVM?.pageType?.value,
            pageSize,
            isRefresh
        )
    }

    override fun observeQueryDetail(activity: FragmentActivity) {
        fastQueryVM?.fastQueryDetail?.observe(activity, Observer { response ->
            //pat profile数据展示
            binding.tvPatAge.text = "${response?.`object`?.patientProfileArchive?.age}岁"
            binding.tvPatDisease.text = response?.`object`?.patientProfileArchive?.mainDiseaseName
            //快速查询多了小结按钮操作，所以这里显示响应的文案
            mediaBeanList?.run {
                forEach {
                    when (it?.type) {
                        //开处方 or 查看处方
                        4 -> {
                            // With prescriptionId 0 the title becomes 开处方 (write prescription);
                            // any other id gives 查看处方 (view prescription).
                            it.title =
                                if (response.`object`?.prescriptionId == 0) "开处方" else "查看处方"
                        }
                        //小结上传 or  查看小结
                        5 -> {
                            // Status 0, 1 or 2 gives 查看小结 (view summary). Any other number, or a
                            // missing status, gives 上传小结 (upload summary), so status 3 shows
                            // upload.
                            val quickAnswerAdvice = response?.`object`?.quickAnswerAdvice?.status?.toInt()
                            val showForSummary = quickAnswerAdvice == 0
                                    || quickAnswerAdvice == 1
                                    || quickAnswerAdvice == 2
                            it.title =
                                if (showForSummary) "查看小结" else "上传小结"
                        }
                    }
                }
                // Redraws the bottom bar once, after all titles have changed. This step is skipped
                // when mediaBeanList is null.
                setBottomMedia()
            }
        })

    }

    override fun doSetPatCaseBt(): Boolean {
        return false
    }

    override fun onClick(view: View?) {
        // The base handler runs first, so the ids it handles are still processed; this method only
        // adds the profile and case views.
        super.onClick(view)
        when (view?.id) {
            R.id.ll_go_patprofile -> {
                // The callback receives the string resolved for this code and hands it to
                // goPatProfileWeb, which appends patId.
                AppNavigator.jumpWebDestPage(
                    activity,
                    123
                ) {
                    goPatProfileWeb(it)
                }
            }
            R.id.ll_show_patcase -> {

                // The callback hands the resolved string to goPatCaseWeb, which appends the
                // current serviceId.
                AppNavigator.jumpWebDestPage(
                    activity,
                    122
                ) {
                    goPatCaseWeb(it)
                }
            }
        }
    }
}
