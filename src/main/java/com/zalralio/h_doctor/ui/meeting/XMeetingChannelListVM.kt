/*
 * Builds the item list for a meeting channel screen and keeps it in LiveData. The list has a top
 * section (live items, grouped notices and an expand or collapse row), then a filter row, then one
 * of two paged history lists: the plain sort and the hot sort. onRefresh fetches the live/notice
 * data and both history lists in one three-way zip. filter() fetches only the two history lists
 * again, and loadNextPage appends the next page of whichever sort is shown. getListItems must be
 * called first, because it creates the lateinit holders that every loader writes to. list is
 * always rebuilt as topList, then filterItem, then the history items of the current sort.
 */
package com.zalralio.h_doctor.ui.meeting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.getDpi
import com.angcyo.dsladapter.nowTime
import com.zalralio.h_doctor.models.LYHCommonFilter
import com.zalralio.h_doctor.models.PublicClassChannelLivingAndNoticeResponse
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.ui.base.channel.CollapseItem
import com.zalralio.h_doctor.ui.base.channel.DocumentSubscribeRequest
import com.zalralio.h_doctor.ui.base.channel.DocumentSubscribeResponse
import com.zalralio.h_doctor.ui.base.channel.DslDocumentItem.DocumentData
import com.zalralio.h_doctor.ui.base.channel.DslMeetingListFilterItem
import com.zalralio.h_doctor.ui.base.channel.DslNoticeItem
import com.zalralio.h_doctor.ui.base.channel.ExcellentCourseHeaderItem
import com.zalralio.h_doctor.ui.base.channel.ExpandItem
import com.zalralio.h_doctor.ui.base.channel.LivingCourseItem
import com.zalralio.h_doctor.ui.base.channel.NoticeGroupItem
import com.zalralio.h_doctor.ui.base.channel.OpenLiveClassRequest
import com.zalralio.h_doctor.ui.base.channel.PublicClassHeaderItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItemV2
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.ToastUtils2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import net.milazo.app.R

@Deprecated(message = "废弃since9.2，会议已重构H5")
class XMeetingChannelListVM(application: Application) : AndroidViewModel(application) {
    /**
     * Copied into the requests only when onRefresh first creates them. Changing it after the first
     * refresh does not reach the existing requests.
     */
    var channelId: Int? = null

    /**
     * Request for the live and notice sections (type 1). It is created on the first onRefresh and
     * reused after that, with its head, docType and timeType updated on each refresh.
     */
    private var livingAndNoticeRequest: OpenLiveClassRequest? = null
    /**
     * History request for the plain sort (type 2, sortType 1). Its filter.pageIdx is the page the
     * next fetch asks for.
     */
    private lateinit var singlesRequest: OpenLiveClassRequest
    private lateinit var singlesHotRequest: OpenLiveClassRequest

    var hoverPosition: Int = -1

    /**
     * Stays null until getError is called. The error handlers write through ?. so a failure before
     * then sets nothing.
     */
    private var error: MutableLiveData<Long>? = null
    private var loadMoreError: MutableLiveData<Long>? = null
    /**
     * Filter row placed between topList and the history items. A refresh clears it, and it is set
     * again only when the plain-sort first page has items.
     */
    private lateinit var filterItem: MutableLiveData<DslMeetingListFilterItem>

    var docType = 0
    var timeType = 0
    private var sortType = 1 // 1 时使用 singlesRequest, 否则使用 singlesHotRequest
    private var listType = 1 // 仅为 1 时加载下一页并刷新列表

    /**
     * Creates the holder on first call, so observers and the error handlers share one instance.
     */
    fun getError(): LiveData<Long> {
        if (error == null) {
            error = MutableLiveData()
        }
        return error!!
    }

    /**
     * Index of the last filter row in list, or -1 when list has no value or holds no filter row.
     */
    val filterPosition: Int
        get() = list.value?.indexOfLast {
            it is DslMeetingListFilterItem
        } ?: -1

    fun getLoadMoreError(): LiveData<Long> {
        if (loadMoreError == null) {
            loadMoreError = MutableLiveData()
        }
        return loadMoreError!!
    }

    /**
     * Counts only plain-sort items, whichever sort is shown.
     */
    val singleItemsSize: Int get() = singleItems.value?.size ?: 0

    /**
     * Mirrors the paging flag of the list being shown. updateList copies it from hasNextSinglePage
     * or hasNextSingleHotPage.
     */
    lateinit var hasNextPage: MutableLiveData<Boolean>

    fun hasNexPage(): LiveData<Boolean> {
        if (!::hasNextPage.isInitialized) {
            hasNextPage = MutableLiveData()
        }
        return hasNextPage
    }

    /**
     * Paging flags kept per sort, so switching sort brings back the right flag without a fetch.
     */
    private lateinit var hasNextSinglePage: MutableLiveData<Boolean>
    private lateinit var hasNextSingleHotPage: MutableLiveData<Boolean>
    private lateinit var singleItems: MutableLiveData<List<PublicClassLivingItemV2>>
    private lateinit var singleHotItems: MutableLiveData<List<PublicClassLivingItem>>
    /**
     * Notices after the first four of a refresh. They are tagged "expand" and held back until
     * expandNoticeItem(true) inserts them.
     */
    lateinit var noticeItemsMore: MutableLiveData<List<DslNoticeItem>>

    lateinit var list: MutableLiveData<List<DslAdapterItem>>
    /**
     * Every item above the filter row: headings, live items, notices and the expand or collapse
     * row.
     */
    private lateinit var topList: MutableLiveData<List<DslAdapterItem>>

    /**
     * Must run before onRefresh, filter or any switch method, because those touch the lateinit
     * holders created here. All holders are created together, and only on the first call.
     */
    fun getListItems(): LiveData<List<DslAdapterItem>> {
        // 首次获取时初始化全部 LiveData
        if (!::list.isInitialized) {
            list = MutableLiveData()
            topList = MutableLiveData()
            noticeItemsMore = MutableLiveData()
            filterItem = MutableLiveData()
            singleItems = MutableLiveData()
            singleHotItems = MutableLiveData()
            hasNextPage = MutableLiveData()
            hasNextSinglePage = MutableLiveData()
            hasNextSingleHotPage = MutableLiveData()
        }
        return list
    }

    /**
     * Needs the requests built by onRefresh. Nothing loads unless listType is 1.
     */
    fun loadNextPage() {
        when (listType) {
            1 -> {
                when (sortType) {
                    1 -> loadNextSingle(singlesRequest)
                    else -> loadNextSingleHot(singlesHotRequest)
                }
            }
        }
    }

    /**
     * Fetches the page at singlesRequest.filter.pageIdx and converts each history entry. When the
     * server reports more pages it advances pageIdx, then appends the page to singleItems on the
     * main thread.
     */
    private fun loadNextSingle(request: OpenLiveClassRequest) {
        RetrofitClient.getApiService().getMeetingLive(request).flatMap { singleRes ->
            val singleItems: ArrayList<PublicClassLivingItemV2> = arrayListOf()
            singleRes.history?.forEach { item ->
                singleItems.add(PublicClassLivingItemV2().apply {
                    data = DocumentData().convertData(getApplication(), item)
                })
            }
            // Example: after a refresh that loaded page 0 with more to come, pageIdx is 1. This
            // call fetches page 1 and, if hasNextPage is still true, leaves pageIdx at 2.
            if (singleRes.hasNextPage) singlesRequest.filter.pageIdx =
                singlesRequest.filter.pageIdx!!.toInt().inc()
            // postValue is used because the flatMap body runs on the IO scheduler.
            hasNextSinglePage.postValue(singleRes.hasNextPage)
            hasNextPage.postValue(singleRes.hasNextPage)
            Observable.just(singleItems)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<List<PublicClassLivingItemV2>> {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                // Records the failure time. The page index is not advanced, so a retry asks for
                // the same page.
                loadMoreError?.value = nowTime()
            }

            override fun onSubscribe(d: Disposable) {
                subscriptions.add(d)
            }

            override fun onNext(t: List<PublicClassLivingItemV2>) {
                // plus builds a new list, so observers of singleItems see a new value. If
                // singleItems has no value yet, the result stays null and this page is not shown.
                singleItems.value = singleItems.value?.plus(t)
                // Rebuilt in the same order as updateList: topList, the filter row, then all
                // plain-sort items loaded so far.
                val listNewValue = arrayListOf<DslAdapterItem>()
                topList.value?.let { listNewValue.addAll(it) }
                filterItem.value?.let { listNewValue.add(it) }
                singleItems.value?.let { listNewValue.addAll(it) }
                list.value = listNewValue
            }
        })
    }

    /**
     * Hot-sort copy of loadNextSingle. It uses singlesHotRequest, singleHotItems and
     * hasNextSingleHotPage with the same paging rule.
     */
    private fun loadNextSingleHot(request: OpenLiveClassRequest) {
        RetrofitClient.getApiService().getMeetingLive(request).flatMap { singleRes ->
            val singleItems: ArrayList<PublicClassLivingItem> = arrayListOf()
            singleRes.history?.forEach { item ->
                singleItems.add(PublicClassLivingItem().apply {
                    data = DocumentData().convertData(getApplication(), item)
                })
            }
            if (singleRes.hasNextPage) singlesHotRequest.filter.pageIdx =
                singlesHotRequest.filter.pageIdx!!.toInt().inc()
            hasNextSingleHotPage.postValue(singleRes.hasNextPage)
            hasNextPage.postValue(singleRes.hasNextPage)
            Observable.just(singleItems)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<List<PublicClassLivingItem>> {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                loadMoreError?.value = nowTime()
            }

            override fun onSubscribe(d: Disposable) {
                subscriptions.add(d)
            }

            override fun onNext(t: List<PublicClassLivingItem>) {
                singleHotItems.value = singleHotItems.value?.plus(t)
                val listNewValue = arrayListOf<DslAdapterItem>()
                topList.value?.let { listNewValue.addAll(it) }
                filterItem.value?.let { listNewValue.add(it) }
                singleHotItems.value?.let { listNewValue.addAll(it) }
                list.value = listNewValue
            }
        })
    }

    /**
     * Every subscription in this class adds its Disposable here. Entries are never removed, so the
     * list grows with each request until onCleared.
     */
    private val subscriptions = mutableListOf<Disposable>()

    override fun onCleared() {
        super.onCleared()
        // Disposes only those not already finished, so every request still running when the view
        // model ends is stopped.
        subscriptions.filter { !it.isDisposed }.forEach { it.dispose() }
    }

    /**
     * Shows or hides the notices held in noticeItemsMore inside topList. It works on a copy and
     * then rebuilds list.
     */
    fun expandNoticeItem(expand: Boolean) {
        if (expand) {
            // Position of the last ExpandItem. It stays 0 if topList has none.
            var index = 0
            topList.value?.forEachIndexed { i, it -> if (it is ExpandItem) index = i }
            val listNewValue = arrayListOf<DslAdapterItem>()
            topList.value?.let {
                listNewValue.addAll(it)
                // The expand row becomes the collapse row. The hidden notices are then inserted at
                // its position, which pushes the collapse row below them.
                listNewValue[index] = CollapseItem() // 设置为收起
                var currentDateGroup: String? = null
                // 获取前一个预告item的真实时间
                val beforeItem = listNewValue[index.dec()]
                if (beforeItem is DslNoticeItem) {
                    currentDateGroup = beforeItem.data?.startTime
                }
                // 创建更多预告列表,分组标签
                val noticeItems = arrayListOf<DslAdapterItem>()
                noticeItemsMore.value?.forEach { dlsNoticeItem ->
                    if (currentDateGroup != dlsNoticeItem.data?.startTime) {
                        currentDateGroup = dlsNoticeItem.data?.startTime
                        noticeItems.add(
                            NoticeGroupItem().apply {
                                // Tagged "expand" so that collapsing removes these headers
                                // together with the notices.
                                itemTag = "expand"
                                data = dlsNoticeItem.data
                            }
                        )
                    }
                    noticeItems.add(dlsNoticeItem)
                }
                listNewValue.addAll(index, noticeItems)
            }
            // Only topList is replaced here. updateList then joins it with the filter row and
            // history items.
            topList.value = listNewValue.toMutableList()
            updateList()
        } else {
            var index = 0
            // Position of the last CollapseItem, which the expand branch placed below the inserted
            // notices.
            topList.value?.forEachIndexed { i, it -> if (it is CollapseItem) index = i }
            val listNewValue = arrayListOf<DslAdapterItem>()
            topList.value?.let {
                listNewValue.addAll(it)
                listNewValue[index] = ExpandItem() // 设置为展开
                // The re-added notices carry the "expand" tag too, so the filter below drops them
                // again. It also drops the inserted group headers, leaving only the rows shown
                // before expanding.
                listNewValue.addAll(index, noticeItemsMore.value ?: emptyList())
            }
            topList.value = listNewValue
                .filter { // 过滤掉展开的预告列表
                    it.itemTag != "expand"
                }
                .toMutableList()
            updateList()
        }
    }

    /**
     * Applies docType and timeType to both history requests and restarts both at page 0. The live
     * and notice request is left as it was, so the top section keeps its earlier filters.
     */
    fun filter() {
        if (::singlesRequest.isInitialized) {
            singlesRequest.docType = docType
            singlesRequest.timeType = timeType
            singlesRequest.filter.pageIdx = 0
            singlesRequest.sortType = 1
        }
        if (::singlesHotRequest.isInitialized) {
            singlesHotRequest.docType = docType
            singlesHotRequest.timeType = timeType
            singlesHotRequest.filter.pageIdx = 0
            singlesHotRequest.sortType = 2
        }
        // zip waits for both responses. If either call fails, onError runs and neither list is
        // replaced.
        Observable.zip(
            RetrofitClient.getApiService().getMeetingLive(singlesRequest),
            RetrofitClient.getApiService().getMeetingLive(singlesHotRequest),
            BiFunction { singleRes: PublicClassChannelLivingAndNoticeResponse, singleHotRes: PublicClassChannelLivingAndNoticeResponse ->

                val singleItemsNewValue: ArrayList<PublicClassLivingItemV2> = arrayListOf()
                singleRes.history?.forEach { item ->
                    singleItemsNewValue.add(PublicClassLivingItemV2().apply {
                        data = DocumentData().convertData(getApplication(), item)
                    })
                }
                // Same paging rule as loadNextSingle. Page 0 was fetched, so pageIdx becomes 1
                // when more pages exist.
                if (singleRes.hasNextPage) singlesRequest.filter.pageIdx =
                    singlesRequest.filter.pageIdx!!.toInt().inc()
                hasNextSinglePage.postValue(singleRes.hasNextPage)
                // Posted from the IO thread. The new lists replace the old ones rather than being
                // appended to them.
                singleItems.postValue(singleItemsNewValue)

                val singleHotItemsNewValue: ArrayList<PublicClassLivingItem> = arrayListOf()
                singleHotRes.history?.forEach { item ->
                    PublicClassLivingItem().apply {
                        data = DocumentData().convertData(getApplication(), item)
                    }.also { singleHotItemsNewValue.add(it) }
                }
                if (singleHotRes.hasNextPage) singlesHotRequest.filter.pageIdx =
                    singlesHotRequest.filter.pageIdx!!.toInt().inc()
                hasNextSingleHotPage.postValue(singleHotRes.hasNextPage)
                singleHotItems.postValue(singleHotItemsNewValue)
                // The empty list only signals completion to onNext. The data has already been
                // posted to the holders above.
                emptyList<DslAdapterItem>()
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<List<DslAdapterItem>> {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                error?.value = nowTime()
                e.message
            }

            override fun onSubscribe(d: Disposable) {
                subscriptions.add(d)
            }

            // Rebuilds list from the freshly posted holders, showing the current sort's items and
            // paging flag.
            override fun onNext(t: List<DslAdapterItem>) {
                updateList()
            }
        })
    }

    /**
     * Builds or updates the three requests, resets both history requests to page 0, and fetches
     * everything in one zip. On success it replaces list and resets the sort to plain.
     */
    fun onRefresh() {
        if (livingAndNoticeRequest == null) {
            livingAndNoticeRequest = OpenLiveClassRequest().apply {
                head = AppNavigator.getHead()
                // Type 1 asks for the live and notice data. Both history requests below use type 2
                // and differ only in sortType.
                type = 1
                channelId = this@XMeetingChannelListVM.channelId
                docType = this@XMeetingChannelListVM.docType
                timeType = this@XMeetingChannelListVM.timeType
            }
        } else {
            livingAndNoticeRequest!!.head = AppNavigator.getHead()
            livingAndNoticeRequest!!.docType = docType
            livingAndNoticeRequest!!.timeType = timeType
        }

        if (!::singlesRequest.isInitialized) {
            // Each history request starts at page 0 with 20 items per page.
            val pageFilter = LYHCommonFilter().apply {
                pageIdx = 0
                pageSize = 20
            }
            singlesRequest = OpenLiveClassRequest().apply {
                head = AppNavigator.getHead()
                type = 2
                sortType = 1
                filter = pageFilter
                channelId = this@XMeetingChannelListVM.channelId
                docType = this@XMeetingChannelListVM.docType
                timeType = this@XMeetingChannelListVM.timeType
            }
        } else {
            singlesRequest.head = AppNavigator.getHead()
            singlesRequest.docType = docType
            singlesRequest.timeType = timeType
            singlesRequest.filter.pageIdx = 0
            singlesRequest.sortType = 1
        }

        if (!::singlesHotRequest.isInitialized) {
            val pageFilter = LYHCommonFilter().apply {
                pageIdx = 0
                pageSize = 20
            }
            singlesHotRequest = OpenLiveClassRequest().apply {
                head = AppNavigator.getHead()
                type = 2
                sortType = 2
                filter = pageFilter
                channelId = this@XMeetingChannelListVM.channelId
                docType = this@XMeetingChannelListVM.docType
                timeType = this@XMeetingChannelListVM.timeType
            }
        } else {
            singlesHotRequest.head = AppNavigator.getHead()
            singlesHotRequest.docType = docType
            singlesHotRequest.timeType = timeType
            singlesHotRequest.filter.pageIdx = 0
            singlesHotRequest.sortType = 2
        }

        Observable.zip(
            RetrofitClient.getApiService().getMeetingLive(livingAndNoticeRequest!!),
            RetrofitClient.getApiService().getMeetingLive(singlesRequest),
            RetrofitClient.getApiService().getMeetingLive(singlesHotRequest),
            Function3 { lanRes: PublicClassChannelLivingAndNoticeResponse, singleRes: PublicClassChannelLivingAndNoticeResponse, singleHotRes: PublicClassChannelLivingAndNoticeResponse ->

                val listNewValue = arrayListOf<DslAdapterItem>()

                val livingItems = arrayListOf<DslAdapterItem>()
                val noticeItems = arrayListOf<DslNoticeItem>()
                val noticeItemsMoreNewValue = arrayListOf<DslNoticeItem>()
                lanRes.living?.forEach { item ->
                    livingItems.add(LivingCourseItem().apply {
                        data = DocumentData().convertData(getApplication(), item)
                    })
                }
                lanRes.notice?.forEachIndexed { i, item ->
                    if (i < 4) {
                        noticeItems.add(DslNoticeItem().apply {
                            // 加上showSub标记
                            item.showSub = true
                            data = DocumentData().convertData(getApplication(), item)
                            isLastItem = i.inc() == lanRes.notice.size
                        }.apply {
                            // Groups each notice by its start time, with no sticky header
                            // behaviour.
                            itemGroups = mutableListOf(data?.startTime ?: "")
                            itemIsGroupHead = false
                            itemIsHover = false
                        })
                    } else {
                        noticeItemsMoreNewValue.add(DslNoticeItem().apply {
                            itemTag = "expand"
                            // 加上showSub标记
                            item.showSub = true
                            data = DocumentData().convertData(getApplication(), item)
                            isLastItem = i.inc() == lanRes.notice.size
                        }.apply {
                            itemGroups = mutableListOf(data?.startTime ?: "")
                            itemIsGroupHead = false
                            itemIsHover = false
                        })
                    }
                }
                noticeItemsMore.postValue(noticeItemsMoreNewValue)

                val historyItems = arrayListOf<DslAdapterItem>()
                singleRes.history?.forEach { item ->
                    historyItems.add(PublicClassLivingItemV2().apply {
                        data = DocumentData().convertData(getApplication(), item)
                    })
                }
                if (singleRes.hasNextPage) singlesRequest.filter.pageIdx =
                    singlesRequest.filter.pageIdx!!.toInt().inc()
                hasNextSinglePage.postValue(singleRes.hasNextPage)
                singleItems.postValue(historyItems.map { it as PublicClassLivingItemV2 })

                val singleHotItemsNewValue = arrayListOf<DslAdapterItem>()
                singleHotRes.history?.forEach { item ->
                    singleHotItemsNewValue.add(PublicClassLivingItem().apply {
                        data = DocumentData().convertData(getApplication(), item)
                    })
                }
                if (singleHotRes.hasNextPage) singlesHotRequest.filter.pageIdx =
                    singlesHotRequest.filter.pageIdx!!.toInt().inc()
                hasNextSingleHotPage.postValue(singleHotRes.hasNextPage)
                singleHotItems.postValue(singleHotItemsNewValue.map { it as PublicClassLivingItem })

                // topList is posted again after each section is added. postValue delivers only the
                // latest pending value, so it ends holding everything above the filter row.
                topList.postValue(listNewValue.toMutableList())
                // Cleared first so that an empty history page leaves no filter row behind from an
                // earlier refresh.
                filterItem.postValue(null)
                // 直播显示
                if (livingItems.isNotEmpty()) {
                    listNewValue.add(PublicClassHeaderItem().withTitle("直播中"))
                    listNewValue.addAll(livingItems)
                    topList.postValue(listNewValue.toMutableList())
                }
                // 预告显示
                if (noticeItems.isNotEmpty()) {
                    // The notice heading gets no top margin when it is the first section, and 5 ×
                    // getDpi() when live items sit above it.
                    listNewValue.add(PublicClassHeaderItem().withTitle("预告").withTop((if (livingItems.isEmpty()) 0 else 5) * getDpi()))
                    var tag: String? = null
                    noticeItems.forEach {
                        // A group header is added whenever the start time changes. Example with
                        // times A, A, B: header A, notice, notice, header B, notice.
                        if (tag != it.data?.startTime) {
                            tag = it.data?.startTime
                            listNewValue.add(NoticeGroupItem().apply {
                                data = it.data
                            })
                        }
                        listNewValue.add(it)
                    }
                    topList.postValue(listNewValue.toMutableList())
                }
                if (noticeItemsMoreNewValue.isNotEmpty()) {
                    // The expand row appears only when some notices were held back.
                    listNewValue.add(ExpandItem())
                    topList.postValue(listNewValue.toMutableList())
                }
                // 有历史资讯时才添加筛选按钮
                if (historyItems.isNotEmpty()) {
                    listNewValue.add(
                        ExcellentCourseHeaderItem().withTitle("历史资讯")
                            .withTop(((if (livingItems.isEmpty() && noticeItems.isEmpty()) 0 else 5) * getDpi()))
                    )
                    // This is the only place the refresh sets hasNextPage, so it keeps its earlier
                    // value when the history page is empty.
                    hasNextPage.postValue(singleRes.hasNextPage)
                    topList.postValue(listNewValue.toMutableList())

                    // 存储一个新的DslMeetingListFilterItem
                    DslMeetingListFilterItem().withStartGroupCheckId(0)
                        .withEndGroupCheckId(R.id.public_class_single).withState(1)
                        .apply { listNewValue.add(this) }.also { filterItem.postValue(it) }
                    // 初始化展示单例课程列表
                    if (historyItems.isNotEmpty()) listNewValue.addAll(historyItems)

                }
                // The order is topList, the filter row, then the plain-sort items, which matches
                // what updateList builds when sortType is 1.
                listNewValue
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            Observer<List<DslAdapterItem>> {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                error?.value = nowTime()
                e.message
            }

            override fun onSubscribe(d: Disposable) {
                subscriptions.add(d)
            }

            override fun onNext(t: List<DslAdapterItem>) {
                // A refresh shows the plain list under a filter row set to it, so later pages
                // follow the plain sort too.
                sortType = 1
                // The flat list is set directly instead of through updateList, because the holders
                // posted above may not have arrived on the main thread yet.
                list.value = t
            }
        })
    }

    /**
     * @param docId 文章id
     */
    fun postDocSub(docId: Number?, docType: Number, actionType: Number, callBack: () -> Unit) {
        RetrofitClient.getApiService().postDocumentSub(
            DocumentSubscribeRequest().apply {
                head = AppNavigator.getHead()
                this.actionType = actionType
                this.docId = docId
                this.docType = docType
            }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DocumentSubscribeResponse> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    ToastUtils2.show(getApplication(), "预约失败,请稍后再试")
                }

                override fun onSubscribe(d: Disposable) {
                    subscriptions.add(d)
                }

                override fun onNext(t: DocumentSubscribeResponse) {
                    if (t.status == 1) {
                        callBack()
                    } else {
                        ToastUtils2.show(getApplication(), "预约失败,请稍后再试")
                    }
                }
            })
    }

    /**
     * Stores the list type and the checked id on the filter row. For any listType other than 1,
     * updateList leaves list as it is.
     */
    fun switchListType(listType: Int = 1, checkId: Int) {
        this.listType = listType
        filterItem.value?.endGroupCheckId = checkId
        updateList()
    }

    /**
     * Stores the sort and rebuilds list with that sort's loaded items and paging flag. No fetch is
     * made.
     */
    fun switchSortType(sortType: Int = 1, checkId: Int) {
        this.sortType = sortType
        filterItem.value?.startGroupCheckId = checkId
        updateList()
    }

    /**
     * Writes sortType only into the filter row's startGroupCheckId. The view model's own sortType
     * field is not changed.
     */
    fun syncFilterState(_filterText: String, _filterTimeText: String, sortType: Int) {
        filterItem.value?.apply {
            startGroupCheckId = sortType
            docFilterText = _filterText
            timeFilterText = _filterTimeText
        }
        updateList()
    }

    /**
     * Marks every notice in topList whose docId matches as subscribed, comparing with toInt so Int
     * and Long ids match. It returns early when none match.
     */
    fun updateDocSubState(docId: Number?) { // 恢复预告的预约状态
        val subNoticeList = topList.value?.filter { it is DslNoticeItem && it.data?.docId?.toInt() == docId?.toInt() }
        if (subNoticeList.isNullOrEmpty()) return
        topList.value = topList.value?.map {
            if (it is DslNoticeItem) {
                if (it.data?.docId?.toInt() == docId?.toInt()) {
                    // Changes the existing data object in place, so any other list holding the
                    // same item sees the change too.
                    it.data?.isSub = 1
                }
            }
            it
        }
        updateList()
    }

    /**
     * 更新列表数据集合
     */
    private fun updateList() {
        // Only listType 1 has a list to build. For other types the current list is left unchanged.
        if (listType == 1) {
            val listNewValue = arrayListOf<DslAdapterItem>()
            topList.value?.let { listNewValue.addAll(it) }
            filterItem.value?.let { listNewValue.add(it) }
            if (sortType == 1) {
                singleItems.value?.let { listNewValue.addAll(it) }
                // The paging flag follows the list being shown, so the next loadNextPage matches
                // what the user sees.
                hasNextPage.value = hasNextSinglePage.value
            } else {
                singleHotItems.value?.let { listNewValue.addAll(it) }
                hasNextPage.value = hasNextSingleHotPage.value
            }
            list.value = listNewValue
        }
    }
}
