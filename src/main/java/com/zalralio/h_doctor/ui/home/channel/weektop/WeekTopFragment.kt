/*
 * Shows the week-top documents in a pull-to-refresh list backed by `WeekTopDocViewModel`.
 * `onViewCreated` looks up the views, then `initData` builds the adapter, observes the ViewModel's
 * LiveData and starts the first load. A pull-to-refresh calls `refreshData`, which sends the same
 * request again. Each emitted `Result` either fills the adapter and ends the refresh successfully,
 * or shows the error view and ends it as failed. `onResume` and `onPause` record page-enter and
 * page-exit tracking items through `AppNavigator`, and `onResume` also reports an ad impression.
 */
package com.zalralio.h_doctor.ui.home.channel.weektop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.angcyo.dsladapter.getDpi
import com.blankj.utilcode.util.ResourceUtils
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.ad.SAAdItem
import com.zalralio.h_doctor.models.LYHSetBuriedItem
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.ui.home.DividerItemDecoration
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.MultiTypeRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.milazo.app.R

/**
 * 频道页面【周上榜】fragment
 *
 */
class WeekTopFragment : Lazy2Fragment() {
    companion object {
        private const val TAG = "WeekTopFragment"
        const val KEY_CHANNEL_FILTER_ID = "ARG_CHANNEL_FILTER_ID"
        /**
         * The ViewModel reads this argument as the tracking source page.
         */
        const val KEY_CHANNEL_FILTER_NAME = "ARG_CHANNEL_FILTER_NAME"
        @JvmStatic
        fun newInstance(channelId: Int, name: String?) =
            WeekTopFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_CHANNEL_FILTER_ID, channelId)
                    putString(KEY_CHANNEL_FILTER_NAME, name)
                }
            }
    }

    private var adapter: MultiItemAdapter? = null

    init {
        setSPTag(TAG)
    }

    /**
     * `viewModels()` scopes the ViewModel to this fragment, so the pending request and its
     * LiveData outlive view re-creation.
     */
    private val viewModel by viewModels<WeekTopDocViewModel>()

    private var recyclerView: MultiTypeRecyclerView? = null

    private var refreshLayout: SmartRefreshLayout? = null

    override fun autoRefresh() {
        super.autoRefresh()
        refreshLayout?.autoRefresh()
    }

    /**刷新数据*/
    private fun refreshData(refresh: RefreshLayout) {
        // While a refresh is running, the loading view stands in as the empty view and load-more
        // is switched off. The observer in `initData` turns load-more back on from `hasMore`.
        adapter?.let {
            loadingView?.let { v ->
                it.setEmptyView(v)
            }
            it.setEnableLoadMore(false)
        }
        // The request needs the arguments bundle, which holds the source-page name.
        arguments?.let {
            viewModel.getNewData(it)
        }
    }

    override fun initData() {
        adapter = MultiItemAdapter(mutableListOf())
        adapter!!.bindToRecyclerView(recyclerView)
        recyclerView?.let {
            it.adapter = adapter
            // The third argument is 12 multiplied by `getDpi()`.
            val divider = DividerItemDecoration(
                it.context,
                1,
                getDpi() * 12
            )
            divider.setDrawable(ResourceUtils.getDrawable(R.drawable.divider_ffebebeb_0_5dp))
            it.addItemDecoration(divider)
        }
        // The fragment is the lifecycle owner here, so updates arrive only while it is started.
        viewModel.getDocListData().observe(this) {
            if (it.isSuccess) {
                val data = it.getOrThrow()
                // The no-data view is set before the new list arrives, so an empty result shows it
                // in place of the loading view.
                adapter?.setEmptyView(notDataView)
                if (data.list.isNotEmpty()) {
                    // The update-count pop-up is shown only when something was loaded.
                    showPop(data.refreshCount)
                }
                adapter?.setNewData(data.list)
                // After load-more is disabled for a short page, `hasMore` decides whether it is
                // turned back on.
                adapter?.disableLoadMoreIfNotFullPage()
                adapter?.setEnableLoadMore(data.hasMore)
                refreshLayout?.finishRefresh(true)
            }
            // A `Result` is either a success or a failure, so exactly one of these two branches
            // runs for each emission.
            if (it.exceptionOrNull() != null) {
                adapter?.setEmptyView(errorView)
                refreshLayout?.finishRefresh(false)
            }
        }
        // This is the first load; the loading view stays as the placeholder until the observer
        // replaces it.
        arguments?.let {
            loadingView?.let { v ->
                adapter?.setEmptyView(v)
            }
            viewModel.getNewData(it)
        }
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.home_recommend_fragment, container, false)
    }
    /**
     * This records action type 2 against target "hot", which pairs with the type-1 record written
     * in `onResume`. The timestamps allow the two records to be matched.
     */
    override fun onPause() {
        super.onPause()
        LYHSetBuriedItem().apply {
            //列表项进入或者页面退出
            actionType = 2
            currentTime = System.currentTimeMillis()
            targetObject = "hot"
            params = mutableListOf()
        }.also {
            AppNavigator.addItem(it)
        }
    }

    override fun onResume() {
        super.onResume()
        adapter?.refreshViewReadState()
        // The ad impression is reported only when the page is active and its activity has been
        // created.
        if (isPageActive && isActivityCreated) {
            SAAdItem().apply {
                rank = 1
                adTitle = "本周最热"
                adLocation = "首页"
                contentId = null
                adType = "内容列表"
                contentType = "其他"
            }.also {
                SensorsTrackFacade.getInstance().trackAdShow(it)
            }
        }
        LYHSetBuriedItem().apply {
            //列表项进入或者页面退出
            actionType = 1
            currentTime = System.currentTimeMillis()
            targetObject = "hot"
            params = mutableListOf()
        }.also {
            AppNavigator.addItem(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView =
            view.findViewById(R.id.mtrv_home_recommend)
        // 更新条数提示，由父类持有
        tipTextView = view.findViewById(R.id.tv_home_recommend_update_num)
        refreshLayout =
            view.findViewById(R.id.srl_home_recommend)
        // The refresh indicator is not stopped in this listener; the LiveData observer calls
        // `finishRefresh` once a result arrives.
        refreshLayout?.setOnRefreshListener {
            refreshData(it)
        }

    }
}
