/*
 * Shows one meeting channel's item list in a fragment, with a floating filter bar that appears
 * once the inline filter header row scrolls past the top. A per-fragment XMeetingChannelListVM
 * holds the channel id, the filter state, the pages and the header position. An activity-scoped
 * XMeetingViewModel is shared with sibling fragments and carries refresh and tab-switch signals.
 * initData wires the scroll, touch and dropdown listeners and the LiveData observers, then starts
 * the first load. That load turns into updateItems calls, which add a loading or error footer row
 * as the paging state requires.
 */
package com.zalralio.h_doctor.ui.meeting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateData
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.ui.base.channel.DslErrorItem
import com.zalralio.h_doctor.ui.base.channel.DslLoadingItem
import com.zalralio.h_doctor.ui.base.channel.DslMeetingListFilterItem
import com.zalralio.h_doctor.ui.caselist.StringSelectAdapter
import com.zalralio.h_doctor.ui.dls.BaseRecyclerLazy2Fragment
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.showSuccess
import com.zalralio.h_doctor.view.extension.showTopEmpty
import com.zalralio.h_doctor.view.extension.showTopError
import net.milazo.app.R

@Deprecated(message = "废弃since9.2，会议已重构H5")
class XMeetingChannelListFragment : BaseRecyclerLazy2Fragment() {

    /**
     * Scoped to the activity, so every channel fragment in it sees the same refresh and tab-switch
     * events and the same expand flag.
     */
    private val filterVm: XMeetingViewModel by activityViewModels()
    /**
     * Created in onCreate, so members that can run earlier check isInitialized before touching it.
     */
    lateinit var vmList: XMeetingChannelListVM

    /**
     * The shade's touch listener consumes events without calling performClick, which is what this
     * lint suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding.baseRecyclerView.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                        // Once the first visible row reaches the header position, the floating bar
                        // is pinned. For example, with filterPosition 3, scrolling so row 4 is
                        // first sets hoverPosition to 3 and shows the bar. Scrolling back until
                        // row 2 is first clears hoverPosition to -1 and hides it. A filterPosition
                        // of -1 passes this test for any row and hides the bar.
                        if (firstVisibleItemPosition >= vmList.filterPosition) {
                            vmList.hoverPosition = vmList.filterPosition
                            if (vmList.hoverPosition != -1) {
                                binding.popFilter.root.visibility = View.VISIBLE
                            } else {
                                binding.popFilter.root.visibility = View.GONE
                            }
                        } else if (vmList.hoverPosition >= firstVisibleItemPosition || vmList.hoverPosition == -1) {
                            vmList.hoverPosition = -1
                            binding.popFilter.root.visibility = View.GONE
                        } else {
                            binding.popFilter.root.visibility = View.VISIBLE
                        }
                    } else {
                        vmList.hoverPosition = -1
                        binding.popFilter.root.visibility = View.GONE
                    }
                }
            })
        }

        // Tapping the dimmed area under an open dropdown closes it and resets both arrows to point
        // down. Returning true consumes every touch, so nothing behind the shade gets it, whether
        // or not the dropdown is open.
        binding.popFilter.vBottomShade.setOnTouchListener { v, event ->
            if (binding.popFilter.groupFilterPop.visibility == View.VISIBLE) {
                if (!isFilterHeaderVisible()) binding.popFilter.root.visibility =
                    View.GONE
                // Arrow and visibility changes are posted to the view's queue, so they run after
                // the current touch or click event has been handled.
                binding.popFilter.groupFilterPop.post {
                    AppNavigator.settextviewDrawableRight(
                        binding.popFilter.tvDocType,
                        AppCompatResources.getDrawable(
                            v.context,
                            R.mipmap.ic_dropdown_arrow_down
                        )
                    )
                    AppNavigator.settextviewDrawableRight(
                        binding.popFilter.tvTimeType,
                        AppCompatResources.getDrawable(
                            v.context,
                            R.mipmap.ic_dropdown_arrow_down
                        )
                    )
                    binding.popFilter.groupFilterPop.visibility = View.GONE
                }
            }
            true
        }

        // Posting defers the initial selection until the switch view has been laid out.
        binding.popFilter.switchView.post {
            binding.popFilter.switchView.check(0)
        }
        binding.popFilter.tvTimeType.visibility = View.VISIBLE

        // The doc and time labels are only written to the TextViews by the dropdowns. The view
        // model reads their current text here, together with the switch position, through
        // syncFilterState.
        binding.popFilter.switchView.setOnClickCheckedListener { switchView, position ->
            filterVm.setExpand(false)
            val layoutManager = binding.baseRecyclerView.layoutManager as LinearLayoutManager
            // Scrolls the inline header row to the top so the floating bar lines up with it. The
            // unchecked cast assumes a LinearLayoutManager.
            layoutManager.scrollToPositionWithOffset(vmList.hoverPosition, 0)
            vmList.syncFilterState(
                binding.popFilter.tvDocType.text.toString(),
                binding.popFilter.tvTimeType.text.toString(),
                position
            )
            // Switch position 0 maps to switchSortType(1, 0) and position 1 to switchSortType(2,
            // 1). Any other position changes no sort.
            when (position) {
                0 -> {
                    vmList.switchSortType(1, 0)
                }
                1 -> {
                    vmList.switchSortType(2, 1)
                }
            }
        }

        binding.popFilter.tvDocType.setOnClickListener { v ->
            filterVm.setExpand(false)
            val layoutManager = binding.baseRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(vmList.hoverPosition, 0)
            // The root view's tag records which dropdown, "doc" or "time", currently fills
            // rvFilter. A second tap on the open doc dropdown closes it, and any other state opens
            // it.
            if (binding.popFilter.root.tag == "doc" && binding.popFilter.groupFilterPop.visibility == View.VISIBLE) {
                if (!isFilterHeaderVisible()) binding.popFilter.root.visibility =
                    View.GONE
                binding.popFilter.groupFilterPop.post {
                    AppNavigator.settextviewDrawableRight(
                        binding.popFilter.tvDocType,
                        AppCompatResources.getDrawable(
                            v.context,
                            R.mipmap.ic_dropdown_arrow_down
                        )
                    )
                    binding.popFilter.groupFilterPop.visibility = View.GONE
                }
            } else {
                binding.popFilter.root.tag = "doc"
                binding.popFilter.groupFilterPop.post {
                    AppNavigator.settextviewDrawableRight(
                        binding.popFilter.tvDocType,
                        AppCompatResources.getDrawable(v.context, R.mipmap.ic_dropdown_arrow_up)
                    )
                    AppNavigator.settextviewDrawableRight(
                        binding.popFilter.tvTimeType,
                        AppCompatResources.getDrawable(
                            v.context,
                            R.mipmap.ic_dropdown_arrow_down
                        )
                    )
                    binding.popFilter.groupFilterPop.visibility = View.VISIBLE
                }
                // The placeholder label is mapped to the first option, so the "all" entry starts
                // out selected before the user has picked anything.
                val docAdapter = StringSelectAdapter(
                    listOf(
                        "所有",
                        "文章",
                        "视频"
                    ), if (binding.popFilter.tvDocType.text.toString() == "类型") "所有" else binding.popFilter.tvDocType.text.toString()
                )
                        .apply {
                    // Picking an option only changes the label and closes the dropdown. It reaches
                    // the view model later, when syncFilterState reads the label.
                    onItemClick = { _, selected ->
                        binding.popFilter.tvDocType.text = selected.toString()
                        binding.popFilter.groupFilterPop.post {
                            AppNavigator.settextviewDrawableRight(
                                binding.popFilter.tvDocType,
                                AppCompatResources.getDrawable(
                                    v.context,
                                    R.mipmap.ic_dropdown_arrow_down
                                )
                            )
                            binding.popFilter.groupFilterPop.visibility = View.GONE
                        }
                    }
                }

                binding.popFilter.rvFilter.adapter = docAdapter
            }
        }
        // Mirrors the doc dropdown with the "time" tag. Closing it leaves the floating bar's
        // visibility unchanged, unlike the doc branch.
        binding.popFilter.tvTimeType.setOnClickListener { v ->
            filterVm.setExpand(false)
            val layoutManager = binding.baseRecyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(vmList.hoverPosition, 0)
            if (binding.popFilter.root.tag == "time" && binding.popFilter.groupFilterPop.visibility == View.VISIBLE) {
                binding.popFilter.groupFilterPop.post {
                    AppNavigator.settextviewDrawableRight(
                        binding.popFilter.tvTimeType,
                        AppCompatResources.getDrawable(
                            v.context,
                            R.mipmap.ic_dropdown_arrow_down
                        )
                    )
                    binding.popFilter.groupFilterPop.visibility = View.GONE
                }
            } else {
                binding.popFilter.root.tag = "time"
                binding.popFilter.groupFilterPop.post {
                    AppNavigator.settextviewDrawableRight(
                        binding.popFilter.tvTimeType,
                        AppCompatResources.getDrawable(v.context, R.mipmap.ic_dropdown_arrow_up)
                    )
                    AppNavigator.settextviewDrawableRight(
                        binding.popFilter.tvDocType,
                        AppCompatResources.getDrawable(
                            v.context,
                            R.mipmap.ic_dropdown_arrow_down
                        )
                    )
                    binding.popFilter.groupFilterPop.visibility = View.VISIBLE
                }
                // As with the doc list, the placeholder label selects the first option.
                val timeAdapter =
                    StringSelectAdapter(
                        listOf(
                            "所有时间",
                            "最近3个月",
                            "最近半年", "最近1年"
                        ), if (binding.popFilter.tvTimeType.text.toString() == "时间") "所有时间" else binding.popFilter.tvTimeType.text.toString()
                    ).apply {
                        onItemClick = { _, selected ->
                            binding.popFilter.tvTimeType.text = selected.toString()
                            binding.popFilter.groupFilterPop.post {
                                AppNavigator.settextviewDrawableRight(
                                    binding.popFilter.tvTimeType,
                                    AppCompatResources.getDrawable(
                                        v.context,
                                        R.mipmap.ic_dropdown_arrow_down
                                    )
                                )
                                binding.popFilter.groupFilterPop.visibility = View.GONE
                            }
                        }
                    }
                binding.popFilter.rvFilter.adapter = timeAdapter
            }
        }

        renderAdapter { }

        // Each list emission ends any pull-to-refresh in the shared view model. While hasNextPage
        // is true, a DslLoadingItem footer is appended so the adapter can trigger the next page.
        vmList.getListItems().observe(this) {
            filterVm.finishRefresh()

            if (vmList.hasNextPage.value == true) {
                updateItems(it + DslLoadingItem())
            } else {
                updateItems(it)
            }
        }
        vmList.hasNexPage().observe(this) {
            updateLoadState(it?:false)
        }
        // A failed first load shows the top-level error state with a retry callback that refreshes
        // this fragment.
        vmList.getError().observe(this) {
            multiState.showTopError(RetryRefreshCallback(this))
        }
        vmList.getLoadMoreError().observe(this) {
            // When a later page fails, the loaded items stay in place and a DslErrorItem footer is
            // added. If list has no value, the result is null, which updateItems treats as empty.
            updateItems(vmList.list.value?.plus(DslErrorItem()))
        }

        // Starts the first page load after all observers are attached.
        vmList.onRefresh()
    }

    override fun updateDocSubState(event: Number?) {
        super.updateDocSubState(event)
        // Can be called before onCreate has created the view model, so the forward is skipped
        // until then.
        if (this::vmList.isInitialized) {
            vmList.updateDocSubState(event)
        }
    }

    /**
     * True only when the top visible row is the inline DslMeetingListFilterItem. For other layout
     * managers it is false.
     */
    private fun isFilterHeaderVisible(): Boolean {
        val layoutManager = binding.baseRecyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // 判断背后是否还有 FilterHeader
            val isFilterHeaderVisible =
                dslAdapter.getItemData(firstVisibleItemPosition) is DslMeetingListFilterItem
            return isFilterHeaderVisible
        }
        return false
    }

    /**
     * Restores the placeholder labels, sort position 0 and zero type codes, then pushes that same
     * state into the view model. It runs before each externally triggered reload so the new data
     * matches the cleared filters.
     */
    fun resetFilters() {
        binding.popFilter.switchView.check(0)
        binding.popFilter.root.visibility = View.GONE
        binding.popFilter.tvDocType.text = "类型"
        binding.popFilter.tvTimeType.text = "时间"
        vmList.timeType = 0
        vmList.docType = 0
        vmList.syncFilterState("类型", "时间", 0)
    }

    private fun updateItems(it: List<DslAdapterItem>?) {
        // Resets the adapter status to 0 before the list or the empty state is shown.
        dslAdapter.setAdapterStatus(0)
        if (it.isNullOrEmpty()) {
            // 数据为空
            multiState.showTopEmpty()
        } else {
            // 更新数据
            dslAdapter.updateData {
                updateDataList = it
                // Entries are already adapter items, so each one is reused as its own item. An
                // entry that is not a DslAdapterItem yields null.
                updateOrCreateItem = { _, data, _ -> data as? DslAdapterItem }
            }
            // 成功模式
            multiState.showSuccess()
        }
    }

    private fun updateLoadState(loadStateChange: Boolean) {
        // The delay is 1000 ms when another page exists and 0 otherwise.
        dslViewHolder.postDelay(if (loadStateChange) 1000L else 0L) { }
    }

    /**
     * Loads the next page only when the view model reports one. Otherwise the base class's
     * load-more handling runs alone.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        if (vmList.hasNextPage.value == true) {
            vmList.loadNextPage()
        }
    }

    companion object {
        /**
         * Stores the channel id and name as arguments. onCreate reads the id back into
         * vmList.channelId, so the same id survives re-creation of the fragment.
         */
        fun newInstance(channelId: Int, name: String?) = XMeetingChannelListFragment().apply {
            arguments = Bundle().apply {
                channelId.apply { putInt(CHANNEL_FILTER_ID_KEY, this) }
                name.apply { putString(CHANNEL_FILTER_NAME_KEY, this) }
            }
        }

        private const val CHANNEL_FILTER_ID_KEY = "ARG_CHANNEL_FILTER_ID"
        private const val CHANNEL_FILTER_NAME_KEY = "ARG_CHANNEL_FILTER_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each channel tab keeps its own list and filter state.
        vmList = ViewModelProvider(this).get(XMeetingChannelListVM::class.java)
        arguments?.let {
            vmList.channelId = it.getInt(CHANNEL_FILTER_ID_KEY)
        }

        filterVm.getRefresh().observe(this) {
            // Only the visible tab, already loaded, responds to a shared refresh: it clears its
            // filters and reloads from the first page.
            if (isResumed) {
                if (isDataFetched) {
                    //刷新选中项
                    resetFilters()
                    vmList.onRefresh()
                }
            }
        }
        filterVm.onSwitchTab().observe(this) {
            // Fragments that are not resumed when the tab switches close any open dropdown, so it
            // is not still open when the user comes back.
            if (!isResumed && isDataFetched) {
                if (binding.popFilter.groupFilterPop.visibility == View.VISIBLE) {
                    if (!isFilterHeaderVisible()) binding.popFilter.root.visibility =
                        View.GONE
                    binding.popFilter.groupFilterPop.post {
                        AppNavigator.settextviewDrawableRight(
                            binding.popFilter.tvDocType,
                            AppCompatResources.getDrawable(
                                binding.popFilter.tvDocType.context,
                                R.mipmap.ic_dropdown_arrow_down
                            )
                        )
                        AppNavigator.settextviewDrawableRight(
                            binding.popFilter.tvTimeType,
                            AppCompatResources.getDrawable(
                                binding.popFilter.tvTimeType.context,
                                R.mipmap.ic_dropdown_arrow_down
                            )
                        )
                        binding.popFilter.groupFilterPop.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the filters and reloads whenever AppConfig.versionCode differs from the value
        // recorded last time. It then records the new value, so the reload runs once per change.
        if (isDataFetched
            && this::vmList.isInitialized
            && lastChannelId != AppConfig.versionCode
        ) {
            lastChannelId = AppConfig.versionCode
            resetFilters()
            vmList.onRefresh()
        }
    }

    /**
     * Starts at the versionCode seen when the fragment is constructed, so the first resume does
     * not reload.
     */
    private var lastChannelId = AppConfig.versionCode
}
