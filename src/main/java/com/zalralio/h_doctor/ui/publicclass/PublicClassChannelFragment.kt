/*
 * Shows one channel of public classes as a recycler list. A list view model scoped to this
 * fragment supplies the items, and a view model shared across the activity tells it when to
 * refresh. onCreate creates vmList with the channel id from the arguments and listens for shared
 * refresh events. initData observes the list, next-page, error and load-more-error data and starts
 * the first load. Each new list goes through renderItems, which diffs it into the adapter, reusing
 * same-class items and copying content, insets and click handlers onto them. Those handlers call
 * back into vmList to expand notices, change the sort or list type, or retry paging.
 */
package com.zalralio.h_doctor.ui.publicclass

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.className
import com.angcyo.dsladapter.dpi
import com.angcyo.dsladapter.isLastPosition
import com.angcyo.dsladapter.data.updateData
import com.blankj.utilcode.util.ColorUtils
import com.zalralio.h_doctor.ui.base.channel.DslDocumentItem
import com.zalralio.h_doctor.ui.base.channel.DslErrorItem
import com.zalralio.h_doctor.ui.base.channel.DslFilterItem
import com.zalralio.h_doctor.ui.base.channel.DslLoadingItem
import com.zalralio.h_doctor.ui.base.channel.DslNoticeItem
import com.zalralio.h_doctor.ui.base.channel.ExcellentCourseHeaderItem
import com.zalralio.h_doctor.ui.base.channel.CollapseItem
import com.zalralio.h_doctor.ui.base.channel.ExpandItem
import com.zalralio.h_doctor.ui.base.channel.LoadingTopItem
import com.zalralio.h_doctor.ui.base.channel.LivingCourseItem
import com.zalralio.h_doctor.ui.base.channel.NoticeGroupItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassHeaderItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItemV2
import com.zalralio.h_doctor.ui.base.channel.SeriesCourseAltItem
import com.zalralio.h_doctor.ui.base.channel.SeriesCourseItem
import com.zalralio.h_doctor.ui.dls.BaseRecyclerLazy2Fragment
import com.zalralio.h_doctor.util.BuryUtils
import com.zalralio.h_doctor.view.extension.StatReporter
import com.zalralio.h_doctor.view.extension.showSuccess
import com.zalralio.h_doctor.view.extension.showTopEmpty
import com.zalralio.h_doctor.view.extension.showTopError
import net.milazo.app.R

class PublicClassChannelFragment : BaseRecyclerLazy2Fragment() {


    /**
     * Set only in onCreate; initData, loadMoreData and the item click handlers all read it, and
     * reading it before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var vmList: PublicClassChannelListVM

    /**
     * Scoped to the host activity, so sibling fragments share it: its refresh event reloads this
     * list, and finishRefresh is called on it whenever a new list arrives.
     */
    private val sharedVm: PublicClassListViewModel by activityViewModels()

    companion object {
        // Puts the channel id and name into arguments so they survive fragment recreation;
        // onCreate reads the id and filterName reads the name.
        fun newInstance(channelId: Int, name: String?): PublicClassChannelFragment {
            val bundle = Bundle()
            bundle.putInt(filterIdArgKey, channelId)
            bundle.putString(filterNameArgKey, name)
            return PublicClassChannelFragment().apply {
                arguments = bundle
            }
        }

        private const val filterIdArgKey = "ARG_CHANNEL_FILTER_ID"
        private const val filterNameArgKey = "ARG_CHANNEL_FILTER_NAME"
    }

    /**
     * Read again on each access; null when there are no arguments or no name, and passed unchanged
     * to onRefresh and loadNextPage.
     */
    private val filterName: String?
        get() = arguments?.getString(filterNameArgKey)

    /**
     * Resets the adapter status to 0, then shows the top empty state for a null or empty list;
     * otherwise it diffs the list into the adapter and shows the success state.
     */
    private fun renderItems(items: List<DslAdapterItem>?) {
        dslAdapter.setAdapterStatus(0)
        if (items.isNullOrEmpty()) {
            multiState.showTopEmpty()
        } else {
            dslAdapter.updateData {
                updateDataList = items
                adapterCheckLoadMore = { }
                adapterUpdateResult = {

                }
                // The first matching `is` branch picks the class, so a type matching several
                // checks gets the earlier one, and any unlisted type becomes a plain
                // DslAdapterItem.
                updateOrCreateItem = { oldItem, newItem, diffPayload ->
                    val itemCls: Class<out DslAdapterItem> = when (newItem) {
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
                        is DslFilterItem -> DslFilterItem::class.java
                        is PublicClassLivingItemV2 -> PublicClassLivingItemV2::class.java
                        is PublicClassLivingItem -> PublicClassLivingItem::class.java
                        is SeriesCourseAltItem -> SeriesCourseAltItem::class.java
                        is SeriesCourseItem -> SeriesCourseItem::class.java
                        else -> DslAdapterItem::class.java
                    }
                    // reuse the old item only when it is of the same class
                    val item: DslAdapterItem? = if (oldItem == null || oldItem.className() != itemCls.className()) {
                        // Created by reflection, so each listed item class needs a public
                        // no-argument constructor. For example, an old DslLoadingItem followed by
                        // a new DslErrorItem at the same slot yields a fresh DslErrorItem.
                        itemCls.newInstance()
                    } else {
                        oldItem
                    }
                    item?.apply {

                        // 通用
                        if (this is LoadingTopItem) {

                        }
                        if (this is DslLoadingItem) {

                        }

                        // Tapping the error footer retries paging through loadMoreData, which only
                        // requests a page while hasNextPage is true.
                        if (this is DslErrorItem) {
                            itemClick = {
                                loadMoreData()
                            }
                        }
                        // 展开全部
                        if (this is ExpandItem) {
                            // Insets are multiples of the adapter's dpi factor: 20 above and 10
                            // below the expand button.
                            itemTopInsert = dpi * 20
                            itemBottomInsert = dpi * 10
                            itemClick = {
                                vmList.expandNoticeItem(true)
                            }
                        }
                        // 收起
                        if (this is CollapseItem) {
                            itemBottomInsert = dpi * 10
                            itemClick = {
                                vmList.expandNoticeItem(false)
                            }
                        }
                        // 时间分组title
                        if (this is NoticeGroupItem) {
                            // Groups by the start time of the new item's data, falling back to an
                            // empty string; the cast requires the new item to be a
                            // DslDocumentItem.
                            itemGroups = mutableListOf((newItem as DslDocumentItem).data?.startTime ?: "")
                        }
                        // 主要数据展示Item
                        if (this is DslDocumentItem) {
                            // Copying data from the new item lets a reused old item show the new
                            // content.
                            data = (newItem as DslDocumentItem).data

                            // 课程预告
                            if (this is DslNoticeItem) {
                                // Saved on the item so the bind override can show the bottom
                                // spacer only under the last notice.
                                isLastItem = (newItem as DslNoticeItem).isLastItem
                                itemGroups = mutableListOf(data?.startTime ?: "")
                                itemBindOverride = { itemHolder, _, _, _ ->
                                    itemHolder.v<View>(R.id.space_bottom)?.visibility = if (isLastItem) View.VISIBLE else View.GONE
                                }
                            }
                            // 直播课
                            if (this is LivingCourseItem) {
                                itemBottomInsert = dpi * 24
                            }
                            // 预约 已结束
                            if (this is PublicClassLivingItemV2 || this is PublicClassLivingItem) {
                                // Single lessons get no top inset and a 28-dpi bottom inset. A tap
                                // sends a tracking event carrying the document id, and binding
                                // always hides the play icon.
                                data = newItem.data
                                itemTopInsert = dpi * 0
                                itemBottomInsert = dpi * 28
                                itemClick = {
                                    BuryUtils.aliBury("公开课_精品课_单节课_Click_${data?.docId}")
                                }
                                itemBindOverride = { itemHolder, _, _, _ ->
                                    itemHolder.img(R.id.public_class_iv_play)?.visibility = View.GONE
                                }
                            }
                            // 系列课
                            if (this is SeriesCourseAltItem || this is SeriesCourseItem) {
                                data = newItem.data
                                // isFirst hides the top spacer at bind time for the first series
                                // entry.
                                isFirst = newItem.isFirst
                                itemDecorationColor = ColorUtils.getColor(R.color.color_f4f4fa)
                                itemClick = {
                                    BuryUtils.aliBury("公开课_精品课_系列课_Click_${data?.docId}")
                                }
                                itemBindOverride = { itemHolder, _, _, _ ->
                                    val first: View? = itemHolder.v(R.id.space_top)
                                    first?.visibility = if (isFirst) View.GONE else View.VISIBLE
                                    itemBottomInsert = if (!itemGroupParams.isLastPosition()) itemGroupParams.dpi * 5 else 0
                                }
                            }

                        }

                        // 头部title
                        if (this is PublicClassHeaderItem) {
                            title = (newItem as PublicClassHeaderItem).title
                            // When top is 0 or less, the inset and color go back to those of a
                            // new item.
                            if (newItem.top > 0) {
                                itemTopInsert = newItem.top
                                itemDecorationColor = newItem.color
                            } else {
                                // A new instance is built only to read the class defaults, so a
                                // reused item does not keep an earlier header's inset or color.
                                val defaults = PublicClassHeaderItem()
                                itemTopInsert = defaults.itemTopInsert
                                itemDecorationColor = defaults.itemDecorationColor
                            }

                        }

                        // 头部title
                        if (this is ExcellentCourseHeaderItem) {
                            title = (newItem as ExcellentCourseHeaderItem).title
                            // Same rule as the public-class header: a positive top applies the new
                            // inset and color, otherwise the class defaults come back.
                            if (newItem.top > 0) {
                                itemTopInsert = newItem.top
                                itemDecorationColor = newItem.color
                            } else {
                                val defaults = ExcellentCourseHeaderItem()
                                itemTopInsert = defaults.itemTopInsert
                                itemDecorationColor = defaults.itemDecorationColor
                            }

                        }
                        //筛选
                        if (this is DslFilterItem) {
                            // Check ids and state are copied from the new item; the "filter" tag
                            // and itemIsHover make this row the one that sticks at the top.
                            startGroupCheckId = (newItem as DslFilterItem).startGroupCheckId
                            endGroupCheckId = newItem.endGroupCheckId
                            state = newItem.state
                            itemTag = "filter"
                            itemIsHover = true
                            // When the hover decoration reports a pinned position (not -1), the
                            // list first scrolls to that position and the sort switch runs 100 ms
                            // later; otherwise it runs at once. Tab 0 calls switchSortType(1,0),
                            // tab 1 calls switchSortType(2,1), and other values do nothing.
                            switchItemState = {
                                if (hoverItemDecoration.overAdapterPosition != -1) {
                                    binding.baseRecyclerView.scrollToPosition(hoverItemDecoration.overAdapterPosition)
                                    dslViewHolder.postDelay(100L) {
                                        when (it) {
                                            0 -> {
                                                vmList.switchSortType(1,0)
                                            }
                                            1 -> {
                                                vmList.switchSortType(2,1)
                                            }
                                        }
                                    }
                                } else {
                                    when (it) {
                                        0 -> {
                                            vmList.switchSortType(1,0)

                                        }
                                        1 -> {
                                            vmList.switchSortType(2,1)

                                        }
                                    }
                                }
                            }
                            // Same scroll-then-delay pattern for the list type: the series button
                            // calls switchListType(2, …) and the single button calls
                            // switchListType(1, …), passing the view id along.
                            itemState = {
                                if (hoverItemDecoration.overAdapterPosition != -1) {
                                    binding.baseRecyclerView.scrollToPosition(hoverItemDecoration.overAdapterPosition)
                                    dslViewHolder.postDelay(100L) {
                                        when (it) {
                                            R.id.public_class_series -> {
                                                vmList.switchListType(2,R.id.public_class_series)
                                            }
                                            R.id.public_class_single -> {
                                                vmList.switchListType(1,R.id.public_class_single)
                                            }
                                        }
                                    }
                                } else {
                                    when (it) {
                                        R.id.public_class_series -> {
                                            vmList.switchListType(2,R.id.public_class_series)

                                        }
                                        R.id.public_class_single -> {
                                            vmList.switchListType(1,R.id.public_class_single)

                                        }
                                    }
                                }
                            }
                        }


                    }
                }
            }
            // Reached only for a non-empty list, after the diff update has been requested.
            multiState.showSuccess()
        }
    }

    /**
     * isEnough comes from the next-page flag: the manual stat report waits 1000 ms when another
     * page exists and runs at once when none does.
     */
    private fun updateLoadState(isEnough: Boolean) {
        dslViewHolder.postDelay(if (isEnough) 1000L else 0L) {
            StatReporter.manualReportStat()
        }
    }

    override fun initData() {

        // Sets up the adapter with no extra configuration before any observer can deliver items.
        renderAdapter {

        }

        // Stops the shared refresh indicator first. A loading footer is appended only if
        // hasNextPage is true at the moment the list arrives.
        vmList.getListItems().observe(this) {
            sharedVm.finishRefresh()
            if (vmList.hasNextPage.value == true) {
                renderItems(it + DslLoadingItem())
            } else {
                renderItems(it)
            }
        }

        // Each change of the next-page flag schedules a stat report.
        vmList.hasNexPage().observe(this) {
            updateLoadState(it)
        }

        // A failed load replaces the list with the top error state, whose retry button refreshes
        // with the same filter name.
        vmList.getError().observe(this) {
            multiState.showTopError {
                it.retry {
                    vmList.onRefresh(filterName)
                }
            }
        }

        // Appends an error footer to the current list; if that list is null, renderItems receives
        // null and shows the empty state.
        vmList.getLoadMoreError().observe(this) {
            val list = vmList.list.value
            renderItems(list?.plus(DslErrorItem()))
        }

        // Starts the first load once all observers are in place, so none of its results are
        // missed.
        vmList.onRefresh(filterName)

    }

    /**
     * The base behaviour runs first; the next page is requested only while hasNextPage is true.
     */
    override fun loadMoreData() {
        super.loadMoreData()
        if (vmList.hasNextPage.value == true) {
            vmList.loadNextPage(filterName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so each channel page keeps its own list state.
        vmList = ViewModelProvider(this).get(PublicClassChannelListVM::class.java)
        // channelId is left unchanged when the fragment has no arguments.
        arguments?.let {
            vmList.channelId = it.getInt(filterIdArgKey)
        }

        // Shared refresh events reload only a fragment that is resumed and has isDataFetched set;
        // other pages ignore them.
        sharedVm.refresh.observe(this) {
            if (isResumed && isDataFetched) {
                vmList.onRefresh(filterName)
            }
        }
    }
}
