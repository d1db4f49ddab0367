/*
 * Shows the "more cases" list with a search entry, a share button and pull-to-refresh. onCreate
 * wires the clicks, observes the view model's list and error streams, attaches the adapter and
 * starts the first load. A successful list fills the adapter, ends the refresh and shows content.
 * An error ends the refresh and shows an error state whose retry reloads. The share button builds
 * a share model and opens a share dialog.
 */
package com.zalralio.h_doctor.ui.caselist.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.BaseListBinding
import app.binding.ToolbarSearchBinding
import com.zalralio.h_doctor.constant.AnalyticsEvents
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.constant.PageSourceHelper2
import com.zalralio.h_doctor.share.ShareDialog
import com.zalralio.h_doctor.share.ShareModel
import com.zalralio.h_doctor.ui.NewsSearchActivity
import com.zalralio.h_doctor.ui.base.SimpleBaseActivity
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.view.extension.applySingleDebouncing
import com.zalralio.h_doctor.view.extension.showError
import com.zalralio.h_doctor.view.extension.showLoading
import com.zalralio.h_doctor.view.extension.showSuccess
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CaseListMoreActivity : SimpleBaseActivity() {
    private lateinit var binding: BaseListBinding
    private lateinit var toolbarBinding: ToolbarSearchBinding
    private lateinit var adapter:CaseListAdapter
    lateinit var vm: CaseListMoreViewModel

    /**
     * onCreate uses binding and toolbarBinding right after super.onCreate returns, so these must
     * be assigned by then. The state container starts in loading until the first list or error
     * arrives.
     */
    override fun initView() {
        super.initView()

        binding = BaseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The search toolbar is bound from the same root, so its views are part of the inflated
        // list layout.
        toolbarBinding = ToolbarSearchBinding.bind(binding.root)
        toolbarBinding.tvSearch.text = "搜索病例"

        binding.stateContainer.showLoading()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class runs
        // its own onCreate.
        clickable = false
        super.onCreate(savedInstanceState)

        vm = ViewModelProvider(this).get(CaseListMoreViewModel::class.java)

        bindSearchClick()

        // Taps on the share button are debounced over 1000 ms, so rapid taps open one dialog.
        toolbarBinding.iivShare.applySingleDebouncing(1000L) { this.onShareClick(it) }

        binding.refreshLayout.setOnRefreshListener { this.onRefresh(it) }

        // Both observers use adapter, which is assigned further down. This order works because
        // LiveData only delivers values once the activity is started, which happens after
        // onCreate.
        vm.list.observe(this) {
            adapter.setList(it)
            binding.refreshLayout.finishRefresh()

            binding.stateContainer.showSuccess()

        }

        vm.error.observe(this) {
            binding.refreshLayout.finishRefresh()
            // Retry calls the same reload as pull-to-refresh; the loading state is not shown again
            // first.
            binding.stateContainer.showError {
                it.retry {
                    vm.reload()
                }
            }
        }

        adapter = CaseListAdapter()
        binding.list.recyclerView.adapter = adapter

        // The first fetch; later fetches come only from pull-to-refresh or retry.
        vm.reload()
    }

    private fun bindSearchClick(){
        toolbarBinding.tvSearch.applySingleDebouncing{
            // The search screen gets the destination page from getDestPage(4). The analytics event
            // is sent after the activity is started.
            Intent(this,NewsSearchActivity::class.java).apply {
                putExtra(PageSourceHelper2.DEST_PAGE_LIST_KEY,PageSourceHelper2.getDestPage(4))
                startActivity(this)
            }
            BuryUtils.aliBury(AnalyticsEvents.searchOpenCourseListEntryClick)
        }

    }

    /**
     * 分享
     */
    private fun onShareClick(view: View) {
        share()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        vm.reload()
    }

    private fun share(){
        val shareModel = ShareModel()
        shareModel.title = "【康途】肿瘤病例库"
        shareModel.text = "与全世界的肿瘤医生一起工作、学习、交流"
        shareModel.imageUrl = "http://app.kangtu.example/Icon-40@3x.png"
        // The test build shares the demo address and every other build shares the production one.
        val url = if (DeviceConfig.isLyhTest()) {
            "https://demo.kangtu.example/#/caseList"
        }else {
            "https://doctor.kangtu.example/#/caseList"
        }
        shareModel.url = url
        val shareDialog = ShareDialog(this)
        shareDialog.initShareParams(shareModel)
        shareDialog.show()
    }
}
