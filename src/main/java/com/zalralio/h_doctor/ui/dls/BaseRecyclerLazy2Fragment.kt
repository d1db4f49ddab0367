/*
 * A base fragment that shows a vertical list driven by a DslAdapter, inside a multi-state
 * container made from the inflated layout. The adapter is built when the object is constructed and
 * attached in onViewCreated, together with divider and hover decorations and a scroll listener
 * that calls loadMoreData once scrolling stops at the last item. The fragment is registered with
 * the default EventBus from onCreate to onDestroy, and NumberEvent values reach updateDocSubState
 * only after data is fetched. Subclasses add items through renderAdapter and override the empty
 * hooks.
 */
package com.zalralio.h_doctor.ui.dls

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseRecyclerFilterBinding
import app.status.StatusLayoutItem
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslItemDecoration
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.HoverItemDecoration
import com.zalralio.h_doctor.bean.NumberEvent
import com.zalralio.h_doctor.ui.fragment.Lazy2Fragment
import com.zalralio.h_doctor.view.KeyFragLinearManager
import com.zalralio.h_doctor.view.extension.showTopLoading
import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.bindMultiState
import de.greenrobot.event.EventBus

abstract class BaseRecyclerLazy2Fragment : Lazy2Fragment() {

    lateinit var binding: BaseRecyclerFilterBinding
        protected set

    lateinit var multiState: MultiStateContainer

    //adapter
    lateinit var dslViewHolder: DslViewHolder
    /**
     * This is assigned in the init block at construction, so it already exists when initBaseLayout
     * attaches it and when renderAdapter is called.
     */
    var dslAdapter: DslAdapter

    //悬浮
    var hoverItemDecoration = HoverItemDecoration()

    //分割线
    var baseDslItemDecoration = DslItemDecoration()

    override fun initView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = BaseRecyclerFilterBinding.inflate(inflater, container, false)
        multiState = binding.root.bindMultiState()
        multiState.showTopLoading()
        // The container made by bindMultiState, not binding.root, is returned as the fragment's
        // view.
        return multiState
    }
    /**加载更多数据*/
     open fun loadMoreData(){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy ties the subscription to the fragment's
        // lifetime, not to its view's.
        EventBus.getDefault().register(this);
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
        // This undoes the attachToRecyclerView call made in initBaseLayout.
        hoverItemDecoration.detachedFromRecyclerView()
    }

    /**接收Number事件，数据已加载时更新状态*/
    open fun onEventMainThread(event: NumberEvent?) {
        // Events that arrive before isDataFetched is true are dropped, not queued. A null event
        // passes null on.
        if (isDataFetched) {
            updateDocSubState(event?.value)
        }
    }

    open fun updateDocSubState(value: Number?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must already have been set by initView before this runs.
        dslViewHolder = DslViewHolder(binding.baseRecyclerView)
        initBaseLayout()
    }

    open fun initBaseLayout() {
        binding.baseRecyclerView.apply {
            addItemDecoration(baseDslItemDecoration)
            hoverItemDecoration.attachToRecyclerView(this) {
                enableDrawShadow = false
            }
            setHasFixedSize(true)
            layoutManager = KeyFragLinearManager(context, LinearLayoutManager.VERTICAL, false)
            addOnScrollListener(LoadMoreScrollListener(this, this@BaseRecyclerLazy2Fragment))
            adapter = dslAdapter
        }
    }

    /**添加item*/
    open fun renderAdapter(render: DslAdapter.() -> Unit) {
        dslAdapter.render()
    }

    class LoadMoreScrollListener(private val view: RecyclerView, private val fragment: BaseRecyclerLazy2Fragment):  RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            //滑到内部后 自动触发加载
            if (newState == RecyclerView.SCROLL_STATE_IDLE && view.layoutManager is LinearLayoutManager && ((view.layoutManager) as LinearLayoutManager).findLastVisibleItemPosition() >= ((view.layoutManager) as LinearLayoutManager).itemCount - 1) {
                 fragment.loadMoreData()
            }
        }
    }

    init {
        dslAdapter = DslAdapter().apply {
            setDslAdapterStatusItem(StatusLayoutItem())
            // The adapter's own load-more is off, so paging depends only on
            // LoadMoreScrollListener.
            setLoadMoreEnable(false)
        }
    }
}
