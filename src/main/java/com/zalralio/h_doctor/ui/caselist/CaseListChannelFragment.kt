/*
 * Shows one channel's paged case list through a DSL adapter, with a floating filter bar
 * (popFilter) that stands in for the in-list DslCaseListFilterItem once that row scrolls out of
 * view. onCreate builds the per-fragment CaseListChannelListVM and hands it the channel id from
 * the arguments. initData then wires the scroll listener, the filter-bar listeners and the
 * LiveData observers, and finally calls onRefresh. initData reads the lateinit listViewModel, so
 * it relies on running after onCreate. Each list emission goes through updateItems, which maps
 * every model onto a reused or new adapter item and attaches click and bind callbacks. Filter
 * state lives in listViewModel (hoverPosition, docType, syncFilterState), while refresh,
 * tab-switch and expand signals come from the activity-wide CaseListViewModel.
 */
package com.zalralio.h_doctor.ui.caselist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.className
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.isLastPosition
import com.angcyo.dsladapter.setHeight
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.ui.base.channel.DslCaseListFilterItem
import com.zalralio.h_doctor.ui.base.channel.DslDocumentItem
import com.zalralio.h_doctor.ui.base.channel.DslErrorItem
import com.zalralio.h_doctor.ui.base.channel.DslLoadingItem
import com.zalralio.h_doctor.ui.base.channel.DslNoticeItem
import com.zalralio.h_doctor.ui.base.channel.LoadingTopItem
import com.zalralio.h_doctor.ui.base.channel.ExcellentCourseHeaderItem
import com.zalralio.h_doctor.ui.base.channel.CollapseItem
import com.zalralio.h_doctor.ui.base.channel.ExpandItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassHeaderItem
import com.zalralio.h_doctor.ui.base.channel.LivingCourseItem
import com.zalralio.h_doctor.ui.base.channel.NoticeGroupItem
import com.zalralio.h_doctor.ui.base.channel.SeriesCourseItem
import com.zalralio.h_doctor.ui.base.channel.SeriesCourseAltItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItemV2
import com.zalralio.h_doctor.ui.dls.BaseRecyclerLazy2Fragment
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.view.extension.StatReporter
import com.zalralio.h_doctor.view.extension.checkLogin
import com.zalralio.h_doctor.view.extension.checkNotifyPermission
import com.zalralio.h_doctor.view.extension.dp2px
import com.zalralio.h_doctor.view.extension.showSuccess
import com.zalralio.h_doctor.view.extension.showTopEmpty
import com.zalralio.h_doctor.view.extension.showTopError
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import androidx.appcompat.content.res.AppCompatResources
import net.milazo.android.ui.widget.switchview.SwitchView
import net.milazo.app.R

/**
 * 频道下的条目
 */
@Deprecated("废弃since 9.5,病例重构H5")
class CaseListChannelFragment : BaseRecyclerLazy2Fragment() {

    /**
     * Activity-scoped, so every fragment in the same activity shares this instance; it supplies
     * the refresh and tab-switch events and receives finishRefresh and setExpand calls.
     */
    private val channelViewModel by activityViewModels<CaseListViewModel>()
    /**
     * Fragment-scoped list state, created in onCreate; onResume and updateDocSubState check
     * isInitialized because they can run while it is still unset.
     */
    private lateinit var listViewModel: CaseListChannelListVM
    /**
     * Snapshot of AppConfig.versionCode taken at construction; onResume compares it with the
     * current value to decide whether to reset the filter and reload.
     */
    private var savedChannelId = AppConfig.versionCode

    /**
     * The shade's touch listener consumes events without calling performClick, which is what this
     * lint suppression covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // Decides on every scroll whether the floating filter bar is shown. Example with the
        // filter row at index 3: first visible 5 gives 5 >= 3, so hoverPosition becomes 3 and the
        // bar is shown; scrolling back to first visible 2 fails both checks, so hoverPosition
        // resets to -1 and the bar hides. When getFilterPosition returns -1, every first-visible
        // index passes the first check, including -1 for an empty list, so hoverPosition becomes
        // -1 and the bar stays hidden.
        binding.baseRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                (recyclerView.layoutManager as? LinearLayoutManager)?.let {
                    val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition >= listViewModel.getFilterPosition()) {
                        listViewModel.hoverPosition = listViewModel.getFilterPosition()
                        if (listViewModel.hoverPosition != -1) {
                            binding.popFilter.root.visibility = View.VISIBLE
                        } else {
                            binding.popFilter.root.visibility = View.GONE
                        }
                    } else if (listViewModel.hoverPosition < firstVisibleItemPosition && listViewModel.hoverPosition != -1) {
                        // Keeps the bar up when a hoverPosition recorded earlier is still above
                        // the first visible row, even though the current filter position lies
                        // further down.
                        binding.popFilter.root.visibility = View.VISIBLE
                    } else {
                        listViewModel.hoverPosition = -1
                        binding.popFilter.root.visibility = View.GONE
                    }
                } ?: run {
                    // Any layout manager other than LinearLayoutManager clears the hover state,
                    // because no first-visible index can be read.
                    listViewModel.hoverPosition = -1
                    binding.popFilter.root.visibility = View.GONE
                }
            }
        })
        //类别
        binding.popFilter.vBottomShade.setOnTouchListener { v, event ->
            if (binding.popFilter.groupFilterPop.visibility == View.VISIBLE) {
                // Tapping the shade while the options panel is open hides the whole bar, unless
                // the in-list filter row is the first visible item. The collapse itself is posted
                // to the panel's message queue.
                if (!isFilterItemAtTop()) binding.popFilter.root.visibility = View.GONE
                binding.popFilter.groupFilterPop.post { collapseFilterPanel(v) }
            }
            // Returning true consumes every touch on the shade, so the rows beneath it never
            // receive it, whether or not the panel is open.
            true  // 消费触摸事件
        }
        // Posted so the check runs once the switch has been laid out.
        binding.popFilter.switchView.post { resetFilterCheckedState() }
        binding.popFilter.switchView.setOnClickCheckedListener { view, checkIndex ->
            onFilterSwitchChanged(view, checkIndex)
        }
        binding.popFilter.tvDocType.setOnClickListener { v ->
            onFilterHeaderClick(v)
        }
        // The block is empty, and items reach the adapter only through updateItems.
        renderAdapter {

        }
        //数据监听
        listViewModel.getListItems().observe(this) {
            // Ends the pull-to-refresh on every list emission, including an empty one.
            channelViewModel.finishRefresh()
            // Reads the current hasNextPage value when the list arrives and appends a loading
            // footer only when that value is true.
            if (listViewModel.hasNextPage.value == true) {
                updateItems(it + DslLoadingItem())
            } else {
                updateItems(it)
            }
        }
        // Forwards each page-availability change, with null treated as false, to the delayed stat
        // report.
        listViewModel.hasNexPage().observe(this) {
            updateLoadState(it ?: false)
        }
        //监听数据加载错误
        listViewModel.getError().observe(this) {
            // The retry resets the filter before it reloads, so the reload starts from the default
            // type and sort.
            multiState.showTopError { errorView ->
                errorView.retry {
                    resetFilterToDefault()
                    listViewModel.onRefresh()
                }
            }
        }
        // Appends an error footer to the current list. If list.value is null, the safe call yields
        // null and updateItems shows the empty state instead.
        listViewModel.getLoadMoreError().observe(this) {
            //loadMore 错误状态
            updateItems(listViewModel.list.value?.plus(DslErrorItem()))
        }
        // Initial load, issued after every observer is registered so the first emission is not
        // missed.
        listViewModel.onRefresh()

    }

    /**
     * Also reached by tapping the error footer, and only requests a page while hasNextPage is
     * true.
     */
    override fun loadMoreData() {
        super.loadMoreData()

        if (listViewModel.hasNextPage.value == true) {
            listViewModel.loadNextPage()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the list VM to this fragment, so each channel tab keeps
        // its own list and filter state.
        listViewModel = ViewModelProvider(this).get(CaseListChannelListVM::class.java)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a fragment built without
            // newInstance is set to channel 0.
            val channelId = it.getInt(ARG_CHANNEL_FILTER_ID_KEY)
            listViewModel.setChannelId(channelId)
        }
        //刷新处理
        channelViewModel.getRefresh().observe(this) {
            if (isResumed && isDataFetched) {
                resetFilterToDefault()
                listViewModel.onRefresh()
            }
        }
        // On a tab switch, a fragment that is no longer resumed collapses its open options panel,
        // so the panel is closed when the user comes back.
        channelViewModel.onSwitchTab().observe(this) {
            if (!isResumed && isDataFetched && binding.popFilter.groupFilterPop.visibility == View.VISIBLE) {
                if (!isFilterItemAtTop()) binding.popFilter.root.visibility = View.GONE
                binding.popFilter.groupFilterPop.post {
                    //类型筛选视图
                    AppNavigator.settextviewDrawableRight(
                        binding.popFilter.tvDocType,
                        AppCompatResources.getDrawable(
                            binding.popFilter.tvDocType.context,
                            R.mipmap.ic_dropdown_arrow_down
                        )
                    )
                    binding.popFilter.groupFilterPop.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //全局值变化后重置选中状态并刷新
        if (isDataFetched && this::listViewModel.isInitialized) {
            // A changed versionCode since the last check triggers a reset to the default filter
            // and a fresh load, and the snapshot is updated first so this runs once per change.
            if (savedChannelId != AppConfig.versionCode) {
                savedChannelId = AppConfig.versionCode
                resetFilterToDefault()
                listViewModel.onRefresh()
            }
        }
    }

    /**
     * Passes the subscription change on to the list VM, but only once onCreate has created it.
     */
    override fun updateDocSubState(subTypeValue: Number?) {
        super.updateDocSubState(subTypeValue)
        if (this::listViewModel.isInitialized) {
            listViewModel.updateDocSubState(subTypeValue)
        }
    }

    /**
     *  筛选展开view
     */
    private fun showFilterPanel(anchorView: View) {
        //类型筛选视图
        AppNavigator.settextviewDrawableRight(
            binding.popFilter.tvDocType,
            AppCompatResources.getDrawable(
                anchorView.context,
                R.mipmap.ic_dropdown_arrow_up
            )
        )
        // Shows the options panel after the header arrow has switched to the up icon through
        // AppNavigator.settextviewDrawableRight.
        binding.popFilter.groupFilterPop.visibility = View.VISIBLE
    }

    /**
     * 滑动隐藏头部是否在第一项
     */
    private fun isFilterItemAtTop(): Boolean {
        // True only when the first visible adapter item is the in-list filter row. The inner
        // return leaves the function directly, and a non-linear layout manager yields false.
        return (binding.baseRecyclerView.layoutManager as? LinearLayoutManager)?.let {
            val firstItemPos = it.findFirstVisibleItemPosition()
            return dslAdapter.getItemData(
                firstItemPos
            ) is DslCaseListFilterItem
        } ?: false
    }


    /**
     * 重置选项状态
     */
    private fun resetFilterToDefault() {
        // Restores switch index 0, hides the bar, sets the label back to "类型" (the all-types
        // placeholder), sets docType to 0 and syncs the VM. It does not reload, so callers follow
        // it with onRefresh.
        binding.popFilter.switchView.check(0)
        binding.popFilter.root.visibility = View.GONE
        binding.popFilter.tvDocType.text = "类型"
        listViewModel.docType = 0
        listViewModel.syncFilterState("类型", 0)
    }

    /**
     * Maps a new list of models onto adapter items. Each model is used only as a data source, and
     * the item actually placed in the adapter is either the previous one at that slot or a new
     * instance.
     */
    private fun updateItems(items: List<DslAdapterItem>?) {
        dslAdapter.setAdapterStatus(0)
        // A null or empty list shows the top empty state and leaves the adapter's data untouched.
        if (items.isNullOrEmpty()) {
            multiState.showTopEmpty()
        } else {
            // updateOrCreateItem receives the item currently at that slot (or null), the new model
            // and its index, and it returns the item to keep.
            dslAdapter.updateData {
                updateDataList = items
                //检查加载更多
                adapterCheckLoadMore = {
                }
                //更新结果
                adapterUpdateResult = {

                }
                // The when takes the first matching branch, so if one listed type extends another,
                // its branch must come first; unknown models fall back to the base DslAdapterItem
                // class.
                updateOrCreateItem = { oItem, newItem, index ->
                    //自定义clazz
                    val clazz: Class<out DslAdapterItem> = when (newItem) {
                        is LoadingTopItem -> LoadingTopItem::class.java
                        is DslErrorItem -> DslErrorItem::class.java
                        is DslLoadingItem -> DslLoadingItem::class.java
                        is PublicClassHeaderItem -> PublicClassHeaderItem::class.java
                        is ExcellentCourseHeaderItem -> ExcellentCourseHeaderItem::class.java
                        is ExpandItem -> ExpandItem::class.java
                        is CollapseItem -> CollapseItem::class.java
                        is NoticeGroupItem -> NoticeGroupItem::class.java
                        is LivingCourseItem -> LivingCourseItem::class.java
                        is DslNoticeItem -> DslNoticeItem::class.java
                        is DslCaseListFilterItem -> DslCaseListFilterItem::class.java
                        is PublicClassLivingItemV2 -> PublicClassLivingItemV2::class.java
                        is PublicClassLivingItem -> PublicClassLivingItem::class.java
                        is SeriesCourseAltItem -> SeriesCourseAltItem::class.java
                        is SeriesCourseItem -> SeriesCourseItem::class.java
                        else -> DslAdapterItem::class.java
                    }
                    val item = if (oItem == null || oItem.className() != clazz.className()) {
                        // The old item is reused only when its class name matches exactly.
                        // Otherwise a new one is created by reflection, which needs a no-argument
                        // constructor, and it starts empty until the apply block below copies the
                        // model's fields onto it.
                        clazz.newInstance()
                    } else {
                        oItem
                    }
                    //item特殊处理
                    item?.apply {
                        (this as? LoadingTopItem)?.let { }
                        (this as? DslLoadingItem)?.let { }
                        (this as? DslErrorItem)?.let { errorItem ->
                            errorItem.itemClick = {
                                loadMoreData()
                            }
                        }
                        (this as? ExpandItem)?.let { topItem ->
                            topItem.itemTopInsert = dp2px(20f)
                            // Besides its insets, the expand row's click asks the VM to show the
                            // full notice group; the collapse row below does the reverse with
                            // false.
                            topItem.itemBottomInsert = dp2px(10f)
                            topItem.itemClick = {
                                listViewModel.expandNoticeItem(true)
                            }
                        }
                        (this as? CollapseItem)?.let { topItem ->
                            topItem.itemBottomInsert = dp2px(10f)
                            // Collapse row: bottom inset only, and its click shrinks the notice
                            // group back.
                            topItem.itemClick = {
                                listViewModel.expandNoticeItem(false)
                            }
                        }
                        //课程等项
                        (this as? NoticeGroupItem)?.let { item ->
                            item.itemGroups =
                                mutableListOf(
                                    (newItem as DslDocumentItem).data?.startTime ?: ""
                                )
                        }
                        (this as? DslDocumentItem)?.let { itemDocument ->
                            (newItem as DslDocumentItem).let {
                                // Copies the document payload onto the reused or new item, and the
                                // type-specific blocks below build on this data.
                                itemDocument.data = it.data
                                //通知
                                (itemDocument as? DslNoticeItem)?.let { item ->
                                    item.isLastItem = (newItem as DslNoticeItem).isLastItem
                                    // Notices whose startTime strings are equal fall into the same
                                    // adapter group, and a missing data or startTime groups under
                                    // an empty string.
                                    item.itemGroups =
                                        mutableListOf(item.data?.startTime ?: "")
                                    // Shows the bottom spacer only on the notice flagged
                                    // isLastItem and always hides the price text.
                                    item.itemBindOverride = { itemHolder, _, _, _ ->
                                        itemHolder.view(R.id.space_bottom)?.visibility =
                                            if (item.isLastItem)
                                                View.VISIBLE else View.GONE
                                        itemHolder.tv(R.id.public_class_tv_price)?.visibility =
                                            View.GONE
                                    }
                                    // Subscription runs in this order: login check, then a dialog
                                    // asking to enable system notifications, then postDocSub with
                                    // the row id. Only when postDocSub's callback fires is the
                                    // local subscribed state updated through updateDocSubState.
                                    item.itemState = { _, id ->
                                        checkLogin {
                                            checkNotifyPermission(
                                                context,
                                                "为了成功提醒您，去开启系统通知权限？",
                                                "好的",
                                                "放弃",
                                                false
                                            ) {
                                                listViewModel.postDocSub(id, 30, 1) {
                                                    listViewModel.updateDocSubState(id)
                                                }
                                            }
                                        }
                                    }
                                }
                                //直播
                                (itemDocument as? LivingCourseItem)?.let { item ->
                                    item.itemBottomInsert = dp2px(24f)
                                    item.itemBindOverride = { itemHolder, _, _, _ ->
                                        itemHolder.tv(R.id.public_class_tv_price)?.visibility =
                                            View.GONE

                                    }
                                }

                                //课程轮子
                                if (itemDocument is PublicClassLivingItemV2 || itemDocument is PublicClassLivingItem) {
                                    // Live class cards sit flush at the top, and their click
                                    // handler is left empty.
                                    itemDocument.data = it.data
                                    itemDocument.itemTopInsert = 0
                                    //点击
                                    itemDocument.itemClick =
                                        {
                                        }
                                    // Recomputed on every bind: the last adapter position gets no
                                    // bottom inset, and every other position gets 28dp.
                                    itemDocument.itemBindOverride = { itemHolder, itemPosition, _, _ ->
                                        itemHolder.tv(R.id.public_class_tv_price)?.visibility =
                                            View.GONE

                                        itemDocument.itemBottomInsert =
                                            if (itemPosition + 1 == dslAdapter.itemCount)
                                                0
                                            else
                                                SizeUtils.dp2px(28f)
                                        //单个item的高度太小集中显示中间
                                        if (listViewModel.getSingleItemsSize() < binding.baseRecyclerView.height / SizeUtils.dp2px(132f) && itemPosition + 1 == dslAdapter.itemCount) {
                                            // When there are fewer single items than 132dp rows
                                            // fitting in the list, the last card is stretched to
                                            // fill the rest of the viewport. At density 1 with a
                                            // 1320px list and 3 items, 3 < 1320/132 = 10, so the
                                            // height is 1320 - 58 - 2*132 = 998px.
                                            val loadingHeight =
                                                binding.baseRecyclerView.height - SizeUtils.dp2px(58f) - ((listViewModel.getSingleItemsSize() - 1) * SizeUtils.dp2px(132f))
                                            itemHolder.itemView.setHeight(loadingHeight)
                                        } else {
                                            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, which
                                            // restores the natural height when a view holder is
                                            // rebound in another position.
                                            itemHolder.itemView.setHeight(-2)
                                        }
                                    }
                                }

                                //系列课程
                                if (itemDocument is SeriesCourseAltItem || itemDocument is SeriesCourseItem) {
                                    // Series rows copy data and the isFirst flag from the model,
                                    // and they draw their decoration in color_f4f4fa.
                                    itemDocument.data = it.data
                                    itemDocument.isFirst = it.isFirst
                                    itemDocument.itemDecorationColor =
                                        ColorUtils.getColor(R.color.color_f4f4fa)
                                    itemDocument.itemClick =
                                        {

                                        }
                                    // The top spacer is hidden on the first series row. The bottom
                                    // inset is 5dp except on the last position of its adapter
                                    // group, per itemGroupParams.
                                    itemDocument.itemBindOverride = { itemHolder, _, _, _ ->
                                        itemHolder.view(R.id.space_top)?.visibility =
                                            if (itemDocument.isFirst)
                                                View.GONE
                                            else
                                                View.VISIBLE

                                        itemDocument.itemBottomInsert =
                                            if (!itemDocument.itemGroupParams.isLastPosition())
                                                dp2px(5f)
                                            else
                                                0

                                    }
                                }
                            }
                        }
                        (this as? PublicClassHeaderItem)?.let { item ->
                            (newItem as PublicClassHeaderItem).let {
                                // The title is always copied, but the top inset and decoration
                                // color change only when the model's top is positive, so a reused
                                // header otherwise keeps its previous inset and color.
                                item.title = it.title
                                if (it.top > 0) {
                                    item.itemTopInsert = it.top
                                    item.itemDecorationColor =
                                        it.color
                                }
                            }
                        }
                        (this as? ExcellentCourseHeaderItem)?.let { item ->
                            (newItem as ExcellentCourseHeaderItem).let {
                                // Same rule as the public-class header: the title always changes,
                                // while the inset and color change only when top > 0.
                                item.title = it.title
                                if (it.top > 0) {
                                    item.itemTopInsert = it.top
                                    item.itemDecorationColor =
                                        it.color
                                }
                            }
                        }
                        (this as? DslCaseListFilterItem)?.let { item ->
                            (newItem as DslCaseListFilterItem).let {
                                // Copies the switch ids, state and filter text from the model,
                                // tags the item "filter" and clears itemIsHover on each update.
                                item.startGroupCheckId =
                                    it.startGroupCheckId
                                item.endGroupCheckId =
                                    it.endGroupCheckId
                                item.state = it.state
                                item.docFilterText = it.docFilterText
                                item.itemTag = "filter"
                                //hover切换通知
                                item.itemIsHover = false
                                // A sort change in the in-list row is mirrored onto the floating
                                // switch and mapped to a sort request: index 0 sends
                                // switchSortType(1, 0), index 1 sends switchSortType(2, 1), and
                                // any other index is ignored.
                                item.switchItemState = { switchState, switchId ->
                                    binding.popFilter.switchView.check(switchId)
                                    when (switchId) {
                                        0 -> {
                                            listViewModel.switchSortType(1, 0)
                                        }

                                        1 -> {
                                            listViewModel.switchSortType(2, 1)
                                        }
                                    }
                                }
                                //列表处理
                                item.itemState = { position, text ->
                                    channelViewModel.setExpand(false)
                                    (binding.baseRecyclerView.layoutManager as LinearLayoutManager)
                                        .scrollToPositionWithOffset(position, 0)
                                    if (listViewModel.hoverPosition == -1) {
                                        // Tapping the in-list type filter scrolls its row to the
                                        // top and shows the floating bar only if no hover is
                                        // active yet. It then opens the options panel with the
                                        // current label preselected, and "类型" maps to "所有".
                                        binding.popFilter.root.visibility = View.VISIBLE
                                    }
                                    AppNavigator.settextviewDrawableRight(
                                        binding.popFilter.tvDocType,
                                        AppCompatResources.getDrawable(
                                            binding.popFilter.tvDocType.context,
                                            R.mipmap.ic_dropdown_arrow_up
                                        )
                                    )
                                    binding.popFilter.groupFilterPop.post {
                                        binding.popFilter.groupFilterPop.visibility = View.VISIBLE
                                    }
                                    binding.popFilter.rvFilter.adapter =
                                        StringSelectAdapter(
                                            listOf("所有", "文章", "视频"),
                                            if (text == "类型") "所有" else text
                                        ).apply {
                                            // The chosen index i becomes docType, in the list
                                            // order 所有, 文章, 视频. Choosing "所有" turns the label back
                                            // into the "类型" placeholder, and the bar hides only
                                            // when hoverPosition is -1. The label and switch index
                                            // are synced to the VM before filter() runs.
                                            onItemClick = { i, s ->
                                                binding.popFilter.tvDocType.text =
                                                    if (s == "所有") "类型" else s
                                                if (listViewModel.hoverPosition == -1) {
                                                    binding.popFilter.root.visibility = View.GONE
                                                }
                                                binding.popFilter.groupFilterPop.post {
                                                    binding.popFilter.groupFilterPop.visibility = View.GONE
                                                }
                                                AppNavigator.settextviewDrawableRight(
                                                    binding.popFilter.tvDocType,
                                                    AppCompatResources.getDrawable(
                                                        binding.popFilter.tvDocType.context,
                                                        R.mipmap.ic_dropdown_arrow_down
                                                    )
                                                )
                                                listViewModel.syncFilterState(
                                                    binding.popFilter.tvDocType.text.toString(),
                                                    binding.popFilter.switchView.checkedIndex
                                                )
                                                listViewModel.docType = i
                                                listViewModel.filter()
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            }
            // Switches the page to its content state straight after the update is queued.
            multiState.showSuccess()
        }
    }

    private fun updateLoadState(hasNextPage: Boolean) {
        // Reports stats after 1000ms while more pages remain and at once on the last page.
        dslViewHolder.postDelay(if (hasNextPage) 1000L else 0L) {
            StatReporter.manualReportStat()
        }
    }

    /**
     * 收起筛选面板
     */
    private fun collapseFilterPanel(v: View) {
        AppNavigator.settextviewDrawableRight(
            binding.popFilter.tvDocType,
            AppCompatResources.getDrawable(
                v.context,
                R.mipmap.ic_dropdown_arrow_down
            )
        )
        // Collapses the options panel after the header arrow has been set back to the down icon.
        binding.popFilter.groupFilterPop.visibility = View.GONE
    }

    /**
     * 重置筛选切换选中状态
     */
    private fun resetFilterCheckedState() {
        // Only the switch selection changes here, and neither the VM nor the list is touched.
        binding.popFilter.switchView.check(0)
    }

    /**
     * 筛选切换回调
     */
    private fun onFilterSwitchChanged(view: SwitchView, checkIndex: Int) {
        // The floating switch scrolls the filter row to hoverPosition, syncs the current label and
        // index, and then applies the same index-to-sort mapping as the in-list switch.
        channelViewModel.setExpand(false)
        val manager = binding.baseRecyclerView.layoutManager as LinearLayoutManager
        manager.scrollToPositionWithOffset(listViewModel.hoverPosition, 0)
        listViewModel.syncFilterState(binding.popFilter.tvDocType.text.toString(), checkIndex)
        when (checkIndex) {
            0 -> {
                listViewModel.switchSortType(1, 0)
            }

            1 -> {
                listViewModel.switchSortType(2, 1)
            }

            else -> {

            }
        }
    }

    /**
     * 筛选头部点击
     */
    @SensorsDataInstrumented
    private fun onFilterHeaderClick(view: View) {
        // Header taps toggle the options panel, and either way the list first scrolls so the
        // filter row sits at hoverPosition.
        channelViewModel.setExpand(false)
        val manager = binding.baseRecyclerView.layoutManager as LinearLayoutManager
        manager.scrollToPositionWithOffset(listViewModel.hoverPosition, 0)
        if (binding.popFilter.groupFilterPop.visibility == View.VISIBLE) {
            // Closing hides the whole bar unless the in-list filter row is the first visible item.
            if (!isFilterItemAtTop()) binding.popFilter.root.visibility = View.GONE
            binding.popFilter.groupFilterPop.post { collapseFilterPanelDelayed(view) }
        } else {
            // Opening rebuilds the options adapter each time, preselecting the current label or
            // "所有" when the label is the placeholder.
            binding.popFilter.groupFilterPop.post { showFilterPanel(view) }
            //筛选
            binding.popFilter.rvFilter.adapter =
                StringSelectAdapter(
                    listOf("所有", "文章", "视频"),
                    if (binding.popFilter.tvDocType.text.toString() != "类型") binding.popFilter.tvDocType.text.toString() else "所有"
                ).apply {
                    // Unlike the in-list handler, this one decides whether to hide the bar with
                    // isFilterItemAtTop rather than hoverPosition. It then records docType = i and
                    // calls filter().
                    onItemClick = { i, s ->
                        binding.popFilter.tvDocType.text = if (s == "所有") "类型" else s
                        if (!isFilterItemAtTop()) binding.popFilter.root.visibility = View.GONE
                        binding.popFilter.groupFilterPop.post {
                            collapseFilterPanelDelayed(view)
                        }
                        listViewModel.syncFilterState(
                            binding.popFilter.tvDocType.text.toString(),
                            binding.popFilter.switchView.checkedIndex
                        )
                        listViewModel.docType = i
                        listViewModel.filter()
                    }
                }
        }
        // Reports the click to Sensors analytics by hand, at the end of the handler.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 收起筛选面板
     */
    private fun collapseFilterPanelDelayed(view: View) {
        // Same steps as collapseFilterPanel, except that the drawable is loaded with the passed
        // view's context.
        AppNavigator.settextviewDrawableRight(
            binding.popFilter.tvDocType,
            AppCompatResources.getDrawable(
                view.context,
                R.mipmap.ic_dropdown_arrow_down
            )
        )
        binding.popFilter.groupFilterPop.visibility = View.GONE
    }

    companion object {

        private const val ARG_CHANNEL_FILTER_ID_KEY = "ARG_CHANNEL_FILTER_ID"
        private const val ARG_CHANNEL_FILTER_NAME_KEY = "ARG_CHANNEL_FILTER_NAME"

        /**
         * Puts the channel id and the identifier name into the arguments bundle; onCreate reads
         * the id back under ARG_CHANNEL_FILTER_ID_KEY.
         */
        fun newInstance(channelId: Int, identifierName: String?) = CaseListChannelFragment().apply {
            val bundle = Bundle()
            bundle.putInt(ARG_CHANNEL_FILTER_ID_KEY, channelId)
            bundle.putString(ARG_CHANNEL_FILTER_NAME_KEY, identifierName)
            arguments = bundle
        }
    }
}
