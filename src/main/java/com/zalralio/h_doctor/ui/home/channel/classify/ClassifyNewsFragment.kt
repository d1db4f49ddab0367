/*
 * Shows a pull-to-refresh, paged list of items for one channel filter, with data supplied by
 * ClassifyNewsDocViewModel. The filter id and name travel in the fragment arguments, and the whole
 * Bundle is passed to the view model for the first page, for refreshes and for load-more.
 * onViewCreated looks up the views and sets the refresh listener. initData then builds the adapter
 * and observes two result streams: one replaces the list, the other appends a page. onResume and
 * onPause each queue a tracking record that carries the filter id.
 */
package com.zalralio.h_doctor.ui.home.channel.classify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.angcyo.dsladapter.dpi
import com.blankj.utilcode.util.ResourceUtils
import com.zalralio.h_doctor.models.LYHSetBuriedItem
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.ui.home.DividerItemDecoration
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.MultiTypeRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import net.milazo.app.R

import kotlin.jvm.JvmStatic

/**
 * subtitle: 分类下咨询fragment
 */
class ClassifyNewsFragment : Lazy2Fragment() {

    companion object {
        const val CHANNEL_FILTER_ID_ARG = "ARG_CHANNEL_FILTER_ID"
        const val CHANNEL_FILTER_NAME_ARG = "ARG_CHANNEL_FILTER_NAME"

        @JvmStatic
        fun newInstance(filterId: Int, filterName: String?): ClassifyNewsFragment {
            return ClassifyNewsFragment().apply {
                arguments = Bundle().apply {
                    putInt(CHANNEL_FILTER_ID_ARG, filterId)
                    putString(CHANNEL_FILTER_NAME_ARG, filterName)
                }
            }
        }
    }

    /**
     * Null until onViewCreated assigns it, so every later use goes through a safe call.
     */
    private var recyclerView: MultiTypeRecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private val viewModel: ClassifyNewsDocViewModel by viewModels()
    private var adapter: MultiItemAdapter? = null

    /**
     * Starts the refresh layout's animated refresh, which fires the listener set in onViewCreated.
     */
    override fun autoRefresh() {
        super.autoRefresh()
        refreshLayout?.autoRefresh()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.home_recommend_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The tag is the filter id as text, so id 7 gives "7". Without arguments, no tag is
            // set.
            setSPTag("" + it.getInt(CHANNEL_FILTER_ID_ARG))
        }
    }

    override fun initData() {
        adapter = MultiItemAdapter(mutableListOf())
        adapter?.bindToRecyclerView(recyclerView)
        // The current item count is passed as the offset, so with 20 rows loaded the call is
        // loadMore(bundle, 20).
        adapter?.setOnLoadMoreListener({
            arguments?.let { bundle ->
                viewModel.loadMore(bundle, adapter?.data?.size)
            }
        }, recyclerView)
        recyclerView?.apply {
            this.adapter = this@ClassifyNewsFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL,
                    this@ClassifyNewsFragment.dpi * 12
                ).apply {
                    setDrawable(ResourceUtils.getDrawable(R.drawable.divider_ffebebeb_0_5dp))
                })
        }
        // Handles the first page and each refresh by replacing the whole list.
        viewModel.docListData.observe(this, Observer {
            if (it.isSuccess) {
                val list = it.getOrThrow()
                // The no-data view is set before setNewData, so an empty result shows it instead
                // of the loading view.
                adapter?.setEmptyView(getNotDataView())
                if (list.list.isNotEmpty()) {
                    // The update popup appears only when items arrived, showing refreshCount.
                    showPop(list.refreshCount)
                }
                adapter?.setNewData(list.list)
                adapter?.disableLoadMoreIfNotFullPage()
                // Called after disableLoadMoreIfNotFullPage, so hasMore sets the final load-more
                // state.
                adapter?.setEnableLoadMore(list.hasMore)
                refreshLayout?.finishRefresh(true)
            }
            // A Result is either success or failure, so only one of the two branches runs for each
            // emission.
            if (it.exceptionOrNull() != null) {
                adapter?.setEmptyView(getErrorView())
                refreshLayout?.finishRefresh(false)
            }
        })
        // Appends a page. When hasMore is false, loadMoreEnd follows loadMoreComplete to mark the
        // end of the list.
        viewModel.docListMoreData.observe(this, Observer { result ->
            if (result.isSuccess) {
                val list = result.getOrThrow()
                adapter?.addData(list.list)
                adapter?.setEnableLoadMore(list.hasMore)
                adapter?.loadMoreComplete()
                if (!list.hasMore) {
                    adapter?.loadMoreEnd()
                }
            }
            if (result.exceptionOrNull() != null) {
                // Marks the load-more attempt as failed and keeps the rows already shown.
                adapter?.loadMoreFail()
            }
        })
        arguments?.let {
            // Shows the loading view as the empty view while the first page is requested.
            getLoadingView()?.apply { adapter?.setEmptyView(this) }
            viewModel.getNewData(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.mtrv_home_recommend)
        // tipTextView is an inherited field.
        tipTextView = view.findViewById(R.id.tv_home_recommend_update_num)
        refreshLayout = view.findViewById(R.id.srl_home_recommend)
        refreshLayout?.setOnRefreshListener {
            arguments?.let {
                getLoadingView()?.apply { adapter?.setEmptyView(this) }
                // Load-more is turned off during a reload so that no page request starts while the
                // first page is being replaced. The docListData observer turns it back on.
                adapter?.setEnableLoadMore(false)
                viewModel.getNewData(it)
            }
        }
    }


    override fun onResume() {
        super.onResume()

        //浏览数据埋点
        adapter?.refreshViewReadState()
        // actionType 1 is queued on resume and 2 on pause, each with the filter id as its only
        // param. The param list is empty when there are no arguments.
        LYHSetBuriedItem().apply {
            actionType = 1
            currentTime = System.currentTimeMillis()
            targetObject = "channel"
            params = arrayListOf<String>().apply {
                arguments?.apply {
                    add("${this.getInt(CHANNEL_FILTER_ID_ARG)}")
                }
            }
        }.apply { AppNavigator.addItem(this) }
    }

    override fun onPause() {
        super.onPause()
        LYHSetBuriedItem().apply {
            actionType = 2
            currentTime = System.currentTimeMillis()
            targetObject = "channel"
            params = arrayListOf<String>().apply {
                arguments?.apply {
                    add("${this.getInt(CHANNEL_FILTER_ID_ARG)}")
                }
            }
        }.apply { AppNavigator.addItem(this) }
    }
}
