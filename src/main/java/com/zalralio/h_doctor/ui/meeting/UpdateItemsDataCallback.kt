/*
 * Supplies the update hook for a DslAdapter refresh. Given the new item list, it fills an
 * UpdateDataConfig so that each new item either reuses the old item at that spot or gets a fresh
 * instance of the same class. The new item's data is then copied onto the chosen item. Depending
 * on its type, the item also gets insets, colours and click, bind or state actions, many of them
 * built around the fragment. Load-more checks and the update result are handed to
 * AdapterCheckLoadMoreAction and AdapterUpdateResultAction.
 */
package com.zalralio.h_doctor.ui.meeting

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.className
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.blankj.utilcode.util.ColorUtils
import com.zalralio.h_doctor.ui.base.channel.CollapseItem
import com.zalralio.h_doctor.ui.base.channel.DslDocumentItem
import com.zalralio.h_doctor.ui.base.channel.DslErrorItem
import com.zalralio.h_doctor.ui.base.channel.ExcellentCourseHeaderItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassHeaderItem
import com.zalralio.h_doctor.ui.base.channel.DslLoadingItem
import com.zalralio.h_doctor.ui.base.channel.DslMeetingListFilterItem
import com.zalralio.h_doctor.ui.base.channel.DslNoticeItem
import com.zalralio.h_doctor.ui.base.channel.ExpandItem
import com.zalralio.h_doctor.ui.base.channel.LivingCourseItem
import com.zalralio.h_doctor.ui.base.channel.LoadingTopItem
import com.zalralio.h_doctor.ui.base.channel.NoticeGroupItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItemV2
import com.zalralio.h_doctor.ui.base.channel.SeriesCourseAltItem
import com.zalralio.h_doctor.ui.base.channel.SeriesCourseItem
import com.zalralio.h_doctor.view.extension.dp2px
import net.milazo.app.R

/**
 * Holds the new items and the fragment; it is itself a function of UpdateDataConfig, so it can be
 * passed wherever such a config block is expected.
 */
internal class UpdateItemsDataCallback(
    private val list: List<DslAdapterItem>,
    private val fragment: XMeetingChannelListFragment
) : (UpdateDataConfig) -> Unit {

     override fun invoke(config: UpdateDataConfig) {
        // Inside run every assignment targets a property of the config, not a field of this class.
        config.run {
            //新的数据集
            updateDataList = list
            //Page标准化处理
            adapterCheckLoadMore = AdapterCheckLoadMoreAction
            adapterUpdateResult = AdapterUpdateResultAction
            // Called for each new item with the old item at that place, or null, and the index;
            // whatever it returns is the item kept in the list. The when branches are tried top to
            // bottom and the first match decides the class, so a type listed earlier wins over any
            // type it extends. A type not listed maps to plain DslAdapterItem, and none of the
            // copying below applies to it.
            updateOrCreateItem = { orCreateItem, newItem, index ->
                val newCls = when (newItem) {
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
                    is DslMeetingListFilterItem -> DslMeetingListFilterItem::class.java
                    is PublicClassLivingItemV2 -> PublicClassLivingItemV2::class.java
                    is PublicClassLivingItem -> PublicClassLivingItem::class.java
                    is SeriesCourseAltItem -> SeriesCourseAltItem::class.java
                    is SeriesCourseItem -> SeriesCourseItem::class.java
                    else -> DslAdapterItem::class.java
                }

                var item: DslAdapterItem? = orCreateItem
                //保证类型一致
                if (item == null || item.className() != newCls.className()) {
                    // An old item is kept only when its class name equals the target's exactly;
                    // otherwise a new one is made through the no-argument constructor, so every
                    // listed class needs one. Example: an old DslLoadingItem facing a new
                    // DslErrorItem is dropped for a fresh DslErrorItem.
                    item = newCls.newInstance()
                }

                item?.apply {
                    if (this is LoadingTopItem) {
                        this
                    }
                    if (this is DslLoadingItem) {
                        this
                    }
                    if (this is DslErrorItem) {
                        // The click action is set again on every update, so a reused item also
                        // ends up holding this callback's fragment.
                        itemClick = ErrorItemClickAction(fragment)
                    }
                    if (this is ExpandItem) {
                        // ExpandItem gets a 20dp top and 10dp bottom inset; CollapseItem below
                        // gets only the 10dp bottom inset.
                        itemTopInsert = dp2px(20f)
                        itemBottomInsert = dp2px(10f)
                        itemClick = ExpandItemClickAction(fragment)
                    }
                    if (this is CollapseItem) {
                        itemBottomInsert = dp2px(10f)
                        itemClick = CollapseItemClickAction(fragment)
                    }
                    if (this is NoticeGroupItem) {
                        // Requires newItem to be a DslDocumentItem too, or the cast throws
                        // ClassCastException; the group key is the start time, or an empty string
                        // when data or startTime is null.
                        itemGroups = mutableListOf((newItem as DslDocumentItem).data?.startTime ?: "")
                    }

                    if (this is DslDocumentItem) {
                        // For every document item the new data replaces the old; the nested checks
                        // then add settings by type, and one class may match more than one of
                        // them.
                        data = (newItem as DslDocumentItem).data
                        if (this is DslNoticeItem) {
                            isLastItem = (newItem as DslNoticeItem).isLastItem
                            // Uses the same start-time key rule as NoticeGroupItem above.
                            itemGroups = mutableListOf(data?.startTime ?: "")
                            // The bind override and state action are built around this item and
                            // the fragment and are recreated on each update.
                            itemBindOverride = NoticeBindOverrideAction(this)
                            itemState = NoticeItemStateAction(fragment)
                        }
                        if (this is LivingCourseItem) {
                            itemBottomInsert = dp2px(24f)
                            // Gets a 24dp bottom inset and a shared bind override instance rather
                            // than one built per item.
                            itemBindOverride = LivingCourseBindOverrideAction
                        }

                        // Both public class item kinds share one setup: no top inset, a shared
                        // click action and a bind override holding this item and the fragment.
                        if (this is PublicClassLivingItemV2 ||
                            this is PublicClassLivingItem) {
                            data = (newItem as DslDocumentItem).data
                            itemTopInsert = 0
                            itemClick = PublicClassLivingClickAction
                            itemBindOverride = PublicClassLivingBindOverrideAction(
                                this,
                                fragment
                            )
                        }
                        if (this is SeriesCourseAltItem ||
                            this is SeriesCourseItem) {
                            data = (newItem as DslDocumentItem).data
                            // isFirst is copied from the new item; both series kinds share a fixed
                            // decoration colour and click action, with a bind override built for
                            // each item.
                            isFirst = (newItem as DslDocumentItem).isFirst
                            itemDecorationColor = ColorUtils.getColor(R.color.color_f4f4fa)
                            itemClick = SeriesCourseClickAction
                            itemBindOverride = SeriesCourseBindOverrideAction(this)
                        }
                    }

                    if (this is PublicClassHeaderItem) {
                        // The bare cast smart-casts newItem to this class for the lines below and
                        // throws ClassCastException if the new item is of another type.
                        newItem as PublicClassHeaderItem
                        title = newItem.title
                        // A positive top sets the inset and colour. Otherwise they go back to those
                        // of a new item.
                        if(newItem.top > 0) {
                            itemTopInsert = newItem.top
                            itemDecorationColor = newItem.color
                        } else {
                            // A separate instance is built only to read its default inset and
                            // colour, so a reused item that earlier had a positive top does not
                            // keep it. Example: top 0 on an item that had top 30 restores the
                            // defaults.
                            val defaults = PublicClassHeaderItem()
                            itemTopInsert = defaults.itemTopInsert
                            itemDecorationColor = defaults.itemDecorationColor
                        }
                    }
                    if (this is ExcellentCourseHeaderItem) {
                        newItem as ExcellentCourseHeaderItem
                        title = newItem.title
                        // Same rule as PublicClassHeaderItem.
                        if(newItem.top > 0) {
                            itemTopInsert = newItem.top
                            itemDecorationColor = newItem.color
                        } else {
                            val defaults = ExcellentCourseHeaderItem()
                            itemTopInsert = defaults.itemTopInsert
                            itemDecorationColor = defaults.itemDecorationColor
                        }
                    }

                    if (this is DslMeetingListFilterItem) {
                        // The filter item copies both check ids, its state and both filter texts
                        // from the new item, then gets the tag "filter", hover turned off and
                        // three state actions built around the fragment.
                        newItem as DslMeetingListFilterItem
                        startGroupCheckId = newItem.startGroupCheckId
                        endGroupCheckId = newItem.endGroupCheckId
                        state = newItem.state
                        docFilterText = newItem.docFilterText
                        timeFilterText = newItem.timeFilterText
                        itemTag = "filter"
                        itemIsHover = false
                        switchItemState = FilterSwitchStateAction(fragment)
                        itemDocState = FilterDocStateAction(fragment)
                        itemTimeState = FilterTimeStateAction(fragment)
                    }
                }

                //返回更新/创建后的item
                item
            }
        }
    }

}
