/*
 * Opens a web detail page inside the chat screen for a text, video or fast service, chosen by the
 * page type passed to newInstance. newInstance stores that type in the fragment arguments, and
 * loadData later reads it back along with the service id from the activity-scoped
 * ChatPageStateViewModel, then calls one jump method. Each jump method asks
 * AppNavigator.jumpWebDestPage for a destination string under a fixed code. Its callback then
 * loads that string, with the service id appended, into the inherited webView.
 */
package com.zalralio.h_doctor.ui.chat.query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zalralio.h_doctor.ui.chat.IMServiceType
import com.zalralio.h_doctor.ui.chat.vm.ChatPageStateViewModel
import com.zalralio.h_doctor.ui.chat.vm.CommonQueryViewModel
import com.zalralio.h_doctor.ui.chat.vm.FastQueryViewModel
import com.zalralio.h_doctor.ui.fragment.BaseWebNoLazyFragment
import com.zalralio.h_doctor.util.AppNavigator
import app.binding.FastQueryDetailBinding

/*
* im快速查询服务查看详情 or im电话图文查询详情
* */
class QueryDetailFragment : BaseWebNoLazyFragment() {
    companion object {
        //pageType
        fun newInstance(type: Int): QueryDetailFragment {
            return QueryDetailFragment().apply {
                arguments = Bundle().apply {
                    // pageTypeKey is an instance property, yet it can be read here because the
                    // receiver of apply is the newly built fragment.
                    putInt(pageTypeKey, type)
                }
            }
        }
    }

    private val pageTypeKey = "page_type"
    private var pageType: Int? = 0
    private lateinit var binding: FastQueryDetailBinding
    private var fastQueryVM: FastQueryViewModel? = null
    private var queryVM: CommonQueryViewModel? = null
    private var imVM: ChatPageStateViewModel? = null

    private fun jumpFastService(servId: Int?) {
        AppNavigator.jumpWebDestPage(
            activity,
            122
        ) {
            loadFastServiceUrl(servId, it)
        }
    }

    /**
     * The destination string and the id are joined as plain text, so servId 7 adds "7" to the end
     * of the string before it is loaded.
     */
    private fun loadFastServiceUrl(servId: Int?, it: String?) {
        AppNavigator.doWebLoadUrl(webView, it + servId)
    }

    private fun jumpTxtService(servId: Int?) {
        AppNavigator.jumpWebDestPage(
            activity,
            125
        ) {
            loadTxtServiceUrl(servId, it)
        }
    }

    private fun loadTxtServiceUrl(servId: Int?, it: String?) {
        AppNavigator.doWebLoadUrl(webView, it + servId)
    }

    private fun jumpVideoService(servId: Int?) {
        AppNavigator.jumpWebDestPage(
            activity,
            126
        ) {
            loadVideoServiceUrl(servId, it)
        }
    }

    private fun loadVideoServiceUrl(servId: Int?, it: String?) {
        AppNavigator.doWebLoadUrl(webView, it + servId)
    }

    override fun loadData() {
        activity?.run {
            // Because the providers are keyed on the activity, they return the same instances that
            // other fragments of this activity use, which is how a serviceId set elsewhere reaches
            // this screen.
            fastQueryVM = ViewModelProvider(this).get(FastQueryViewModel::class.java)
            queryVM = ViewModelProvider(this).get(CommonQueryViewModel::class.java)
            imVM = ViewModelProvider(this).get(ChatPageStateViewModel::class.java)
            //im图文电话查询，则加载普通图文电话detail页面
            pageType = arguments?.getInt(pageTypeKey)
            //判断带入参数，确认导航到哪个页面去
            when (pageType) {
                // serviceId is read only once here, so a later change does not reload the page. A
                // page type that matches none of the three branches loads nothing.
                IMServiceType.TxtService.type -> {
                    imVM?.serviceId?.run {
                        jumpTxtService(value)
                    }
                }
                IMServiceType.VideoService.type -> {
                    imVM?.serviceId?.run {
                        jumpVideoService(value)
                    }
                }
                IMServiceType.FastService.type -> {
                    imVM?.serviceId?.run {
                        jumpFastService(value)
                    }
                }
            }
        }


    }

    override fun loadView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FastQueryDetailBinding.inflate(inflater, container, false).apply {
            progressBar = progressbar
        }
        return binding.root
    }


}
