/*
 * Shows the signed-in user's subscribed content as a pull-to-refresh, paged list, with a
 * horizontal strip of followed columnists as the list header. When the user is not logged in, it
 * shows a login prompt instead, and when a loaded list is empty, it shows a prompt to subscribe.
 * onViewCreated builds the prompt views and finds the list and refresh layout, and initData
 * depends on those fields already being set. initData creates the adapter, adds the header,
 * observes three results from the view model and then calls loadData. First-page results replace
 * the list, later pages are appended, and an UpdataSubscribeEvent triggers a reload 1500 ms later.
 */
package com.zalralio.h_doctor.ui.home.subscribe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ResourceUtils
import com.zalralio.h_doctor.adapter.ColumnistAdapter3
import com.zalralio.h_doctor.bean.UpdataSubscribeEvent
import com.zalralio.h_doctor.beans.ChannelMeaageTitle
import com.zalralio.h_doctor.constant.PageSourceHelper
import com.zalralio.h_doctor.models.LYHSetBuriedItem
import com.zalralio.h_doctor.ui.SubscribeActivity
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.ui.home.DividerItemDecoration
import com.zalralio.h_doctor.ui.home.MultiItemAdapter
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GlideImageUtils
import com.zalralio.h_doctor.view.HorizontalRcyView
import com.zalralio.h_doctor.view.MultiTypeRecyclerView
import com.zalralio.h_doctor.view.extension.dp2px
import com.zalralio.h_doctor.view.extension.isLogin
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import de.greenrobot.event.EventBus
import net.milazo.app.R

/**
 * 订阅感兴趣的内容
 */
class SubscribeFragment : Lazy2Fragment() {
    /**
     * Header view inflated in addColumnistHeader and attached to the adapter; it holds the
     * horizontal columnist list.
     */
    private var headerView: View? = null
    private var columnistRecyclerView: HorizontalRcyView? = null
    private var columnistAdapter: ColumnistAdapter3? = null
    /**
     * Used as the adapter's empty view whenever loadData finds no login, paired with an empty data
     * list.
     */
    private var notLoggedInView: View? = null
    /**
     * Used as the empty view only after a first page loads successfully, so it appears only when
     * that page has no items.
     */
    private var emptyView2: View? = null
    private var recyclerView: MultiTypeRecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var adapter: MultiItemAdapter? = null

    companion object {
        const val TAG = "SubscribeFragment"

        /**
         * Puts both ids in the arguments under the keys "filterId" and "filterGroupId".
         */
        fun newInstance(filterId: Int, filterGroupId: Int): SubscribeFragment {
            val fragment = SubscribeFragment()
            val args = Bundle()
            args.putInt("filterId", filterId)
            args.putInt("filterGroupId", filterGroupId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Takes filterId from the channel id, fixes filterGroupId at 1 and adds the channel name
         * under "name".
         */
        fun newInstance(title: ChannelMeaageTitle) = SubscribeFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putInt("filterId", title.channelId)
                bundle.putInt("filterGroupId", 1)
                bundle.putString("name", title.channelName)
            }
        }
    }

    init {
        setSPTag(TAG)
    }

    /**
     *  添加 专栏关注的 header
     */
    private fun addColumnistHeader() {
        // Passing the fragment's root with attachToRoot false lets the layout use the parent's
        // layout params without adding the view to the parent, because the adapter owns it as a
        // header.
        val root = view as ViewGroup?
        headerView = layoutInflater.inflate(R.layout.subscribefrag_column_concerned, root, false)
        columnistRecyclerView = headerView?.findViewById(R.id.horizon_rcy_head)
        // If adapter is still null here, no header is added, so initData creates the adapter
        // before calling this.
        adapter?.addHeaderView(headerView)
    }

    /**
     *  订阅感兴趣的内容
     */
    private val viewModel by viewModels<SubscribeViewModel>()

    private fun addEmptyView() {
        emptyView2 = layoutInflater.inflate(R.layout.subscribe_empty, view as ViewGroup?, false)
        val view = emptyView2
        if (view != null) {
            GlideImageUtils.loadPicResCenterCrop(
                    view.context, R.drawable.ic_placeholder_unsubscribe,
                    view.findViewById<ImageView>(R.id.im_pic))
            // Opens SubscribeActivity and records a tracking event with the activity, type codes
            // and the label.
            view.findViewById<TextView>(R.id.btn_subscribe)?.setOnClickListener {
                it.context.startActivity(Intent(it.context, SubscribeActivity::class.java))
                AppNavigator.setBuriedData(activity, 1, 1, "点击订阅感兴趣的内容", 1, "News")
            }
        }
    }

    private fun addNotLoggedInView() {
        notLoggedInView = layoutInflater.inflate(R.layout.not_logged_in, view as ViewGroup?, false)
        notLoggedInView?.apply {
            findViewById<TextView>(R.id.btn_login)?.setOnClickListener {
                // Records a tracking item (action 3, content type 5, target "RSS", empty params)
                // before sending the user to login with a registration source bundle.
                val item = LYHSetBuriedItem()
                item.actionType = 3
                item.currentTime = System.currentTimeMillis()
                item.targetObject = "RSS"
                item.params = ArrayList()
                item.contentType = 5
                AppNavigator.addItem(item)
                AppNavigator.goLogin(activity, 0, PageSourceHelper.createRegisterLoginBundle("app_navi_home_channel_subscribe"))
            }
        }
    }

    private fun onRefresh() {
        // Load-more is switched off while the first page reloads; the first-page observer sets it
        // again from hasMore.
        adapter?.isEnableLoadMore = false
        loadingView?.let { adapter?.setEmptyView(it) }
        loadData()
    }

    private fun loadMoreData() {
        // The adapter's current number of data items is what the view model receives for paging.
        viewModel.loadMore(adapter?.data?.size)
    }

    private fun loadData() {
        // This method can run from the delayed event callback, so it returns early if the fragment
        // is no longer added or has no activity.
        if (!isAdded || activity == null) {
            return
        }
        if (isLogin()) {
            refreshLayout?.setEnableRefresh(true)
            loadingView?.let { adapter?.setEmptyView(it) }
            viewModel.getNewData()
        } else {
            refreshLayout?.setEnableRefresh(false)
            // Clearing the data makes the adapter show the login prompt as its empty view.
            adapter?.setEmptyView(notLoggedInView)
            adapter?.setNewData(listOf())
        }
    }

    override fun autoRefresh() {
        super.autoRefresh()
        refreshLayout?.autoRefresh()
    }

    override fun initData() {
        //设置adapter
        adapter = MultiItemAdapter(mutableListOf()).apply {
            bindToRecyclerView(recyclerView)
        }
        recyclerView?.let { rcv ->
            rcv.adapter = adapter
            val itemDecoration = DividerItemDecoration(rcv.context, LinearLayoutManager.VERTICAL, dp2px(12f))
            val newDrawable = ResourceUtils.getDrawable(R.drawable.divider_ffebebeb_0_5dp)
            itemDecoration.setDrawable(newDrawable)
            rcv.addItemDecoration(itemDecoration)
            //设置专栏头部布局
            addColumnistHeader()
        }

        // First-page results: on success the list is replaced, and on failure the error view is
        // shown and the refresh is marked as failed.
        viewModel.getDocListData().observe(this) { it ->
            it.onSuccess {
                adapter?.setEmptyView(emptyView2)
                adapter?.setNewData(it.list)
                adapter?.disableLoadMoreIfNotFullPage()
                // This assignment runs after disableLoadMoreIfNotFullPage, so hasMore decides the
                // final state. For example, hasMore false leaves load-more off and registers no
                // listener.
                adapter?.isEnableLoadMore = it.hasMore
                if (it.hasMore) {
                    adapter?.setOnLoadMoreListener({ loadMoreData() }, recyclerView)
                }
                refreshLayout?.finishRefresh(true)
            }
            it.onFailure {
                // errorView becomes the empty view, but the list keeps whatever data it already
                // held.
                adapter?.setEmptyView(errorView)
                refreshLayout?.finishRefresh(false)
            }
        }

        // Later-page results: items are appended, and loadMoreEnd marks the end once hasMore is
        // false.
        viewModel.getDocListMoreData().observe(this) { it ->
            it.onSuccess {
                adapter?.addData(it.list)
                adapter?.isEnableLoadMore = it.hasMore
                adapter?.loadMoreComplete()
                if (!it.hasMore) {
                    adapter?.loadMoreEnd()
                }
            }
            it.onFailure {
                adapter?.loadMoreFail()
            }
        }
        //专栏数据
        viewModel.getFollow().observe(this) {
            it.onSuccess {
                val layoutManager = LinearLayoutManager(activity)
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                columnistRecyclerView?.layoutManager = layoutManager
                columnistAdapter = ColumnistAdapter3(activity, it)
                columnistRecyclerView?.adapter = columnistAdapter
            }
        }

        // The first load runs only after all three observers are registered.
        loadData()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.home_recommend_fragment, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is registered from onCreate to onDestroy, so events can arrive while it has
        // no view, which the guard in loadData handles.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun onEventMainThread(logoutEvent: UpdataSubscribeEvent?) {
        // The reload is posted on refreshLayout, so no reload is scheduled while that field is
        // null.
        refreshLayout?.postDelayed(Runnable { loadData() }, 1500)
    }

    override fun onPause() {
        super.onPause()
        // Ends the analytics page that onResume starts under the same TAG.
        MobclickAgent.onPageEnd(TAG)
    }

    override fun onResume() {
        super.onResume()
        // Lets the adapter update how items show their read state each time the page resumes.
        adapter?.refreshViewReadState()
        MobclickAgent.onPageStart(TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addNotLoggedInView()
        addEmptyView()
        recyclerView = view.findViewById(R.id.mtrv_home_recommend)
        refreshLayout = view.findViewById(R.id.srl_home_recommend)
        // A pull-to-refresh gesture turns off load-more, shows the loading view and calls
        // loadData.
        refreshLayout?.setOnRefreshListener { onRefresh() }
    }
}
