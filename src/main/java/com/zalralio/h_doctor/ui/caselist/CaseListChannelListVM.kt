/*
 * Backs a channel screen that shows live cases, upcoming notices and a paged case list with a
 * latest or hot sort, and hands it all to the UI as LiveData of adapter items. onRefresh sends
 * three getCaseListLive calls at once and zips them into three parts. The first is a header
 * section (topList), the second a filter row (filterItem), and the third two separately paged
 * lists: singleItems for sortType 1 and singleHotItems for any other sortType. rebuildList then
 * joins topList, the filter row and the list that matches sortType into list. Paging state lives
 * in the shared request objects, whose pageIdx moves forward after each response that reports a
 * next page, so loadNextPage and filter reuse it. getListItems must run before the other methods,
 * because it creates the lateinit holders that every callback writes to.
 */
package com.zalralio.h_doctor.ui.caselist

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
import com.zalralio.h_doctor.ui.base.channel.DslCaseListFilterItem
import com.zalralio.h_doctor.ui.base.channel.DslDocumentItem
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
import net.milazo.app.R

/**
 * Every Rx subscription is kept in disposables and released in onCleared. Responses are mapped on
 * the io scheduler, so the mapping code uses postValue, while the main-thread observers set value
 * directly.
 */
@Deprecated(message = "废弃since 9.5,病例重构H5")
class CaseListChannelListVM(application: Application) : AndroidViewModel(application) {
    /**
     * Copied into each request only when onRefresh first creates it, so call setChannelId before
     * the first onRefresh; later changes do not reach requests that already exist.
     */
    private var channelId: Int? = null
    /**
     * Stays null until getError is called, and failures before then are not recorded. Each failure
     * stores the current time, so repeated failures still change the value and notify observers.
     */
    private var error: MutableLiveData<Long>? = null
    /**
     * Same lazy pattern as error, but written only by the two next-page loaders.
     */
    private var loadMoreError: MutableLiveData<Long>? = null
    /**
     * The full adapter list the screen shows: topList, then the filter row, then the items of the
     * current sortType.
     */
    lateinit var list: MutableLiveData<List<DslAdapterItem>>
    /**
     * Holds the notices from the fifth one onward, each tagged "expand"; expandNoticeItem splices
     * them into topList and takes them out again.
     */
    lateinit var noticeItemsMore: MutableLiveData<List<DslNoticeItem>>//存储更多的公开课预告数据
    /**
     * Everything above the filter row: the live header and live items, the notice header, date
     * groups and notices, the expand or collapse button and the case-list header.
     */
    private lateinit var topList: MutableLiveData<List<DslAdapterItem>>
    /**
     * Shows the flag of whichever sort is on screen; rebuildList copies it from hasNextSinglePage
     * or hasNextSingleHotPage.
     */
    lateinit var hasNextPage: MutableLiveData<Boolean>//下一分页是否已经完毕
    /**
     * Set only when the latest-sorted list returned at least one item on refresh; while it is
     * null, rebuildList leaves the row out.
     */
    private lateinit var filterItem: MutableLiveData<DslCaseListFilterItem>//存储筛选
    private lateinit var singleItems: MutableLiveData<List<PublicClassLivingItemV2>>//存储单课的数据
    private lateinit var singleHotItems: MutableLiveData<List<PublicClassLivingItem>>//存储单课的数据
    /**
     * Copied into the requests on every onRefresh and filter call, so set it before calling either
     * one.
     */
    var docType = 0
    private lateinit var hasNextSinglePage: MutableLiveData<Boolean>//下一分页是否已经完毕，这里只存下单课
    private lateinit var hasNextSingleHotPage: MutableLiveData<Boolean>//下一分页是否已经完毕，这里只存下单课

    private var listType = 1 //当前数据类型 - 精彩单课还是公开课
    private var sortType = 1 //只有当 listType = 1 的时候，sortType 才能用

    /**
     * The request objects are reused across calls and changed in place. After each response that
     * has a next page, filter.pageIdx already points at the page to fetch next.
     */
    private lateinit var livingAndNoticeRequest: OpenLiveClassRequest
    private lateinit var singlesRequest: OpenLiveClassRequest
    private lateinit var singlesHotRequest: OpenLiveClassRequest
    var hoverPosition = -1//悬停的详情

    /**
     * Subscriptions are added here and never removed, so the list grows with each request until
     * onCleared.
     */
    private val disposables: MutableList<Disposable> = ArrayList() //Rx请求管理

    override fun onCleared() {
        super.onCleared()
        // Finished subscriptions are still in the list; the isDisposed check skips those that are
        // already released.
        for (d in disposables) {
            if (!d.isDisposed) {
                d.dispose()
            }
        }
    }

    /**
     * Fetches the page that singlesRequest points at and turns each history entry into a
     * PublicClassLivingItemV2 on the io thread. It then appends them to singleItems and rebuilds
     * list on the main thread. Example: a refresh returned 20 items with hasNextPage true, so
     * pageIdx is 1. This call fetches page 1, and if that page also has a next page, pageIdx
     * becomes 2.
     */
    private fun loadNextHistory(request: OpenLiveClassRequest) {
        RetrofitClient.getApiService()
            .getCaseListLive(request)
            .flatMap { singleRes ->
                val singleItems = ArrayList<PublicClassLivingItemV2>()
                singleRes.history?.forEach {
                    singleItems.add(PublicClassLivingItemV2().apply {
                        data = DslDocumentItem.DocumentData().convertData(getApplication(), it)
                    })
                }
                // The index moves only when more pages exist. After the last page, a further call
                // asks for that same page again.
                if (singleRes.hasNextPage) {
                    singlesRequest.filter.pageIdx = singlesRequest.filter.pageIdx!!.toInt() + 1
                }
                // Posted from the io thread. Both the flag for this sort and the flag on screen
                // are updated, because loadNextPage calls this only while sortType is 1.
                hasNextSinglePage.postValue(singleRes.hasNextPage)//下一分页状态
                hasNextPage.postValue(singleRes.hasNextPage)
                Observable.just(singleItems)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<PublicClassLivingItemV2>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    // Only the timestamp changes; pageIdx is left as it was, so a retry asks for
                    // the same page.
                    loadMoreError?.value = nowTime()
                }

                override fun onComplete() {
                }

                override fun onNext(t: List<PublicClassLivingItemV2>) {
                    // plus keeps the earlier pages and adds the new one. If singleItems was never
                    // set, it stays null and only the header and filter row are shown.
                    singleItems.value = singleItems.value?.plus(t)
                    val values = ArrayList<DslAdapterItem>()
                    topList.value?.let {
                        values.addAll(it)
                    }
                    filterItem.value?.let {
                        values.add(it)
                    }
                    singleItems.value?.let {
                        values.addAll(it)
                    }
                    list.value = values
                }
            })
    }

    /**
     * Same flow as loadNextHistory for the hot sort. It advances singlesHotRequest, sets
     * hasNextSingleHotPage and appends PublicClassLivingItem entries to singleHotItems.
     */
    private fun loadNextHotHistory(request: OpenLiveClassRequest) {
        RetrofitClient.getApiService()
            .getCaseListLive(request)
            .flatMap { singleRes ->
                val singleItems = ArrayList<PublicClassLivingItem>()
                singleRes.history?.forEach {
                    singleItems.add(PublicClassLivingItem().apply {
                        data = DslDocumentItem.DocumentData().convertData(getApplication(), it)
                    })
                }
                if (singleRes.hasNextPage) {
                    singlesHotRequest.filter.pageIdx = singlesHotRequest.filter.pageIdx!!.toInt() + 1
                }
                hasNextSingleHotPage.postValue(singleRes.hasNextPage)//下一分页状态
                hasNextPage.postValue(singleRes.hasNextPage)
                Observable.just(singleItems)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<PublicClassLivingItem>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    loadMoreError?.value = nowTime()
                }

                override fun onComplete() {
                }

                override fun onNext(t: List<PublicClassLivingItem>) {
                    // Appends to the hot list only, and rebuilds list from it regardless of which
                    // sort the UI thinks it is showing.
                    singleHotItems.value = singleHotItems.value?.plus(t)
                    val values = ArrayList<DslAdapterItem>()
                    topList.value?.let {
                        values.addAll(it)
                    }
                    filterItem.value?.let {
                        values.add(it)
                    }
                    singleHotItems.value?.let {
                        values.addAll(it)
                    }
                    list.value = values
                }
            })
    }

    /**
     * Rebuilds list from the stored parts without any network call. Only listType 1 is handled, so
     * any other listType leaves list and hasNextPage as they are.
     */
    private fun rebuildList() {
        when (listType) {
            1 -> {
                when (sortType) {
                    1 -> {
                        val values = ArrayList<DslAdapterItem>()
                        topList.value?.let {
                            values.addAll(it)
                        }
                        filterItem.value?.let {
                            values.add(it)
                        }
                        singleItems.value?.let {
                            values.addAll(it)
                        }
                        // Switching the sort also switches the paging flag, so the load-more state
                        // matches the list being shown.
                        hasNextPage.value = hasNextSinglePage.value
                        list.value = values
                    }
                    else -> {
                        val values = ArrayList<DslAdapterItem>()
                        topList.value?.let {
                            values.addAll(it)
                        }
                        filterItem.value?.let {
                            values.add(it)
                        }
                        singleHotItems.value?.let {
                            values.addAll(it)
                        }
                        hasNextPage.value = hasNextSingleHotPage.value
                        list.value = values
                    }
                }
            }
        }
    }

    /**
     * Sends the request for the sort on screen; both requests must first have been created by
     * onRefresh.
     */
    fun loadNextPage() {
        //下一页数据
        when (listType) {
            1 -> {
                when (sortType) {
                    1 -> {
                        loadNextHistory(singlesRequest)
                    }
                    else -> {
                        loadNextHotHistory(singlesHotRequest)
                    }
                }
            }
        }
    }

    fun onRefresh() {
        //刷新数据,每次进来都是精彩单课最新排序，第一页数据
        if (!::livingAndNoticeRequest.isInitialized) {
            livingAndNoticeRequest = OpenLiveClassRequest()
            livingAndNoticeRequest.head = AppNavigator.getHead()
            livingAndNoticeRequest.type = 1
            livingAndNoticeRequest.channelId = channelId
            livingAndNoticeRequest.docType = docType
        } else {
            livingAndNoticeRequest.head = AppNavigator.getHead()
            livingAndNoticeRequest.docType = docType
        }
        // Latest-sorted cases use type 2 and sortType 1, with 20 items per page starting at page
        // 0. On later calls, only pageIdx is set back to 0.
        if (!::singlesRequest.isInitialized) {
            singlesRequest = OpenLiveClassRequest()
            val filter = LYHCommonFilter()
            filter.pageIdx = 0
            filter.pageSize = 20
            singlesRequest.head = AppNavigator.getHead()
            singlesRequest.type = 2
            singlesRequest.sortType = 1
            singlesRequest.filter = filter
            singlesRequest.channelId = channelId
            singlesRequest.docType = docType
        } else {
            singlesRequest.head = AppNavigator.getHead()
            singlesRequest.docType = docType
            singlesRequest.filter.pageIdx = 0
            singlesRequest.sortType = 1
        }
        // Hot-sorted cases use the same paging rules but sortType 2.
        if (!::singlesHotRequest.isInitialized) {
            singlesHotRequest = OpenLiveClassRequest()
            val filter = LYHCommonFilter()
            filter.pageIdx = 0
            filter.pageSize = 20
            singlesHotRequest.head = AppNavigator.getHead()
            singlesHotRequest.type = 2
            singlesHotRequest.sortType = 2
            singlesHotRequest.filter = filter
            singlesHotRequest.channelId = channelId
            singlesHotRequest.docType = docType
        } else {
            singlesHotRequest.head = AppNavigator.getHead()
            singlesHotRequest.docType = docType
            singlesHotRequest.filter.pageIdx = 0
            singlesHotRequest.sortType = 2
        }
        val apiLivingNotice =
            RetrofitClient.getApiService().getCaseListLive(livingAndNoticeRequest)
        val apiSingle = RetrofitClient.getApiService().getCaseListLive(singlesRequest)
        val apiHotSingle =
            RetrofitClient.getApiService().getCaseListLive(singlesHotRequest)
        // zip waits for all three responses. If any one fails, the whole refresh goes to onError,
        // so the screen never gets part of a refresh. The combining function runs on the io
        // thread.
        Observable
            .zip(apiLivingNotice,
                apiSingle,
                apiHotSingle,
                Function3<PublicClassChannelLivingAndNoticeResponse, PublicClassChannelLivingAndNoticeResponse, PublicClassChannelLivingAndNoticeResponse, List<DslAdapterItem>> { lanRes, singleRes, singleHotRes ->
                    val values = ArrayList<DslAdapterItem>()
                    //直播
                    val livingItems = ArrayList<LivingCourseItem>()
                    val noticeItems = ArrayList<DslNoticeItem>()
                    val noticeItemsMore = ArrayList<DslNoticeItem>()//存储更多的公开课预告数据
                    lanRes.living?.forEach {
                        livingItems.add(LivingCourseItem().apply {
                            data = DslDocumentItem.DocumentData().convertData(getApplication(), it)
                        })
                    }
                    //公开课预告
                    lanRes.notice?.forEachIndexed { index, it ->
                        val indexAdd = index + 1
                        // Example: with 6 notices, indexes 0 to 3 go into noticeItems and are
                        // shown now, while indexes 4 and 5 go into noticeItemsMore behind the
                        // expand button.
                        if (index < 4) {//不需要用expand了，用ExpandItem代替
                            noticeItems.add(DslNoticeItem().apply {
                                it.showSub = true //没预约之前的状态
                                data = DslDocumentItem.DocumentData().convertData(getApplication(), it)
                                // The check compares against the total count, so it is true only
                                // for the last notice overall. With more than 4 notices, that
                                // notice sits in noticeItemsMore.
                                isLastItem = indexAdd == lanRes.notice?.size//观测显示和隐藏下一个是不是显示一个线
                                // The group key is startTime, or an empty string when the
                                // converted data is missing.
                                itemGroups = mutableListOf(data?.startTime ?: "")
                                itemIsGroupHead = false
                                itemIsHover = false
                            })
                        } else {
                            noticeItemsMore.add(DslNoticeItem().apply {
                                itemTag = "expand"//增加一个标记，用于展开时候找到item，然后去掉
                                it.showSub = true //没预约之前的状态
                                data = DslDocumentItem.DocumentData().convertData(getApplication(), it)
                                isLastItem = indexAdd == lanRes.notice?.size//观测显示和隐藏下一个是不是显示一个线
                                itemGroups = mutableListOf(data?.startTime ?: "")
                                itemIsGroupHead = false
                                itemIsHover = false
                            })
                        }

                    }
                    // Posted even when empty, which clears the extras from a previous refresh.
                    this.noticeItemsMore.postValue(noticeItemsMore)
                    //精彩单课 - 最新
                    val singleItems = ArrayList<PublicClassLivingItemV2>()
                    singleRes.history?.forEach {
                        singleItems.add(PublicClassLivingItemV2().apply {
                            data = DslDocumentItem.DocumentData().convertData(getApplication(), it)
                        })
                    }
                    // As in loadNextHistory, the shared request moves to the next page only when
                    // one exists.
                    if (singleRes.hasNextPage) {
                        singlesRequest.filter.pageIdx = singlesRequest.filter.pageIdx!!.toInt() + 1
                    }
                    hasNextSinglePage.postValue(singleRes.hasNextPage)//下一分页状态
                    this.singleItems.postValue(singleItems)//把列表内容存入临时数组
                    //精彩单课 - 热度
                    val singleHotItems = ArrayList<PublicClassLivingItem>()
                    singleHotRes.history?.forEach {
                        singleHotItems.add(PublicClassLivingItem().apply {
                            data = DslDocumentItem.DocumentData().convertData(getApplication(), it)
                        })
                    }
                    if (singleHotRes.hasNextPage) {
                        singlesHotRequest.filter.pageIdx = singlesHotRequest.filter.pageIdx!!.toInt() + 1
                    }
                    hasNextSingleHotPage.postValue(singleHotRes.hasNextPage)//下一分页状态
                    this.singleHotItems.postValue(singleHotItems)//把列表内容存入临时数组
                    // Records whether any notice row was added. It decides the top margin of the
                    // case-list header.
                    var showNotice = false
                    //1、直播 2、预告 3、精品单课
                    if (livingItems.isNotEmpty()) {
                        values.add(PublicClassHeaderItem().withTitle("直播中"))
                        values.addAll(livingItems)
                        topList.postValue(ArrayList(values))
                    }
                    if (noticeItems.isNotEmpty()) {
                        if (livingItems.isEmpty().not()) {
                            // The top margin is 5 times getDpi when the live section sits above,
                            // and 0 otherwise.
                            values.add(PublicClassHeaderItem().withTitle("预告").withTop(5 * getDpi(this)))
                        } else {
                            values.add(PublicClassHeaderItem().withTitle("预告").withTop(0 * getDpi(this)))
                        }
                        // A NoticeGroupItem is added whenever startTime differs from the notice
                        // before it, so only notices next to each other with equal dates share a
                        // group. Example: dates A, A, B give group A, notice, notice, group B,
                        // notice.
                        var lastGroup: String? = null
                        noticeItems.forEach {
                            if (lastGroup != it.data?.startTime) {
                                lastGroup = it.data?.startTime
                                values.add(NoticeGroupItem().apply {
                                    data = it.data
                                })
                            }
                            values.add(it)
                            showNotice = true
                        }
                        topList.postValue(ArrayList(values))
                    }
                    // 如果有更多预告页面进行的展开按钮
                    if (noticeItemsMore.isNotEmpty()) {
                        values.add(ExpandItem())
                        topList.postValue(ArrayList(values))
                    }
                    // The header, the filter row and the hasNextPage update are made only when the
                    // latest-sorted list has items. With an empty list, no filter row exists and
                    // filterItem keeps any earlier value.
                    if (singleItems.isNotEmpty()) {
                        values.add(
                            ExcellentCourseHeaderItem().withTitle("所有病例").withTop(if (livingItems.isNotEmpty() || showNotice) 5 * getDpi(this) else 0 * getDpi(this))
                        )
                        hasNextPage.postValue(singleRes.hasNextPage)
                        topList.postValue(ArrayList(values))//精彩推荐放进去
                        // Each refresh makes a new filter row, starting with check ids 0 and
                        // R.id.public_class_single and state 1.
                        val filter = DslCaseListFilterItem().withStartGroupCheckId(0).withEndGroupCheckId(R.id.public_class_single).withState(1)//默认选择精彩单课-最新
                        values.add(filter)
                        filterItem.postValue(filter)
                        if (singleItems.isNotEmpty()) {
                            values.addAll(singleItems)
                        }
                    }
                    // onNext puts this into list. It has the same layout rebuildList makes for
                    // sortType 1: topList, the filter row, then the latest items.
                    values
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<DslAdapterItem>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    // Nothing is recorded if getError was never called, because error is still
                    // null.
                    error?.value = nowTime()
                    e.message
                }

                override fun onComplete() {
                }

                override fun onNext(t: List<DslAdapterItem>) {
                    // Replaces the whole list; topList and the other parts were already posted
                    // from the io thread.
                    list.value = t
                }
            })
    }

    /**
     * Creates all the LiveData holders the first time it is called. The other methods read them,
     * and Kotlin throws UninitializedPropertyAccessException if they run before this.
     */
    fun getListItems(): LiveData<List<DslAdapterItem>> {
        if (!this::list.isInitialized) {
            list = MutableLiveData()
            topList = MutableLiveData()//置顶内容
            noticeItemsMore = MutableLiveData()
            filterItem = MutableLiveData()
            singleItems = MutableLiveData()
            singleHotItems = MutableLiveData()
            hasNextPage = MutableLiveData()//下一页状态
            hasNextSinglePage = MutableLiveData()//下一页状态
            hasNextSingleHotPage = MutableLiveData()//下一页状态
        }
        return list
    }

    /**
     * If this runs before getListItems, getListItems later replaces the holder made here.
     * Observers should therefore subscribe after getListItems.
     */
    fun hasNexPage(): MutableLiveData<Boolean> {
        if (!this::hasNextPage.isInitialized) {
            hasNextPage = MutableLiveData()//下一页状态
        }
        return hasNextPage
    }

    /**
     * Gives the index of the last filter row in list, or -1 when list is unset or has no filter
     * row.
     */
    fun getFilterPosition(): Int {
        return list.value?.indexOfLast {
            it is DslCaseListFilterItem
        } ?: -1
    }

    /**
     * Creates error on the first call; only failures after that are recorded.
     */
    fun getError(): LiveData<Long> {
        if (error == null) {
            error = MutableLiveData()
        }
        return error as MutableLiveData<Long>
    }

    fun getLoadMoreError(): LiveData<Long> {
        if (loadMoreError == null) {
            loadMoreError = MutableLiveData()
        }
        return loadMoreError as MutableLiveData<Long>
    }

    fun getChannelId(): Int? {
        return channelId
    }

    //更新公开课预订状态
    fun updateDocSubState(number: Number?) {
        // Marks matching notices as subscribed by changing their data in place. It then sets
        // topList to a copy, so observers are notified, and rebuilds list. Only notices now in
        // topList are scanned, so collapsed extras are not checked. docId is compared as Number
        // with ==, which uses equals.
        topList.value = topList.value?.let { adapterItems ->
            val newList = ArrayList<DslAdapterItem>(adapterItems.size)
            adapterItems.forEach {
                if (it is DslNoticeItem) {
                    if (it.data?.docId == number) {
                        it.data?.isSub = 1
                    }
                }
                newList.add(it)
            }
            newList
        }
        rebuildList()
    }

    //执行预约操作
    fun postDocSub(docId: Number?, docType: Number, actionType: Number, callBack: () -> Unit) {
        val request = DocumentSubscribeRequest()
        request.head = AppNavigator.getHead()
        request.actionType = actionType
        request.docId = docId
        request.docType = docType
        RetrofitClient.getApiService().postDocumentSub(
            request
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DocumentSubscribeResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: DocumentSubscribeResponse) {
                    if (t.status != 1) {
                        ToastUtils2.show(getApplication(), "预约失败,请稍后再试")
                    } else {
                        callBack.invoke()
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils2.show(getApplication(), "预约失败,请稍后再试")
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Returns 0 while singleItems is unset. It counts only the latest-sorted items, whichever sort
     * is on screen.
     */
    fun getSingleItemsSize() = singleItems.value?.size ?: 0

    //更新筛选信息
    fun syncFilterState(_filterText: String, i: Int) {
        // Changes the shared filter row in place. The same object is placed into list, so after
        // rebuildList the row carries the new text and check id.
        filterItem.value?.let {
            it.startGroupCheckId = i
            it.docFilterText = _filterText
        }
        rebuildList()
    }

    //切换列表类型 - 单课，公开课
    fun switchListType(t: Int = 1, i: Int) {
        // rebuildList builds a list only for listType 1.
        listType = t
        filterItem.value?.endGroupCheckId = i
        rebuildList()
    }

    //切换排名 - 最新 or 热度
    fun switchSortType(s: Int = 1, i: Int) {
        sortType = s
        // The check id goes into startGroupCheckId, the same field syncFilterState writes.
        filterItem.value?.startGroupCheckId = i
        rebuildList()
    }

    fun setChannelId(_channelId: Int?) {
        channelId = _channelId
    }

    //切换预告的展开和收起
    fun expandNoticeItem(isExpand: Boolean) {
        // Expanding swaps the last ExpandItem for a CollapseItem and inserts the extra notices,
        // with their date groups, just before it. Collapsing removes every item tagged "expand".
        if (isExpand) {
            // indexOfLast gives -1 when there is no ExpandItem, and coerceAtLeast turns that into
            // 0.
            var expandIndex = topList.value?.indexOfLast { it is ExpandItem }?.coerceAtLeast(0) ?: 0
            val values = ArrayList<DslAdapterItem>()
            topList.value?.let {
                values.addAll(it)
                values[expandIndex] = CollapseItem()//替换收起按钮
                //开始展开预告
                //记录预告日期，如果下一个跟着的预告日期和当前展开日期一样，就跳过
                var lastDay = when (values[expandIndex - 1]) {
                    is DslNoticeItem -> {
                        (values[expandIndex - 1] as DslNoticeItem).data?.startTime
                    }
                    else -> {
                        null
                    }
                }
                val expandItems = ArrayList<DslAdapterItem>()
                // lastDay starts from the notice just above the button, so no group header repeats
                // across the boundary. Example: the visible notices end on date A and the extras
                // are dated A and B. The result is extra A, group B, extra B, then the collapse
                // button.
                noticeItemsMore.value?.forEach {
                    //添加预告分组
                    if (lastDay != it.data?.startTime) {
                        lastDay = it.data?.startTime
                        expandItems.add(
                            NoticeGroupItem().apply {
                                // Group headers carry the same tag as the extra notices, so
                                // collapsing removes them too.
                                itemTag = "expand"//增加一个标记，用于展开时候找到item，然后去掉
                                data = it.data
                            }
                        )
                    }
                    expandItems.add(it)
                }
                // Inserting at expandIndex pushes the CollapseItem down, so it stays after the
                // expanded notices.
                values.addAll(expandIndex, expandItems)
            }
            topList.value = ArrayList(values)
            rebuildList()
        } else {
            //开始收起预告展开的
            var collapseIndex = topList.value?.indexOfLast { it is CollapseItem }?.coerceAtLeast(0) ?: 0
            val values = ArrayList<DslAdapterItem>()
            topList.value?.let {
                values.addAll(it)
                values[collapseIndex] = ExpandItem()//替换展开按钮
                val needRemoveList = noticeItemsMore.value ?: listOf()
                // The extras added back here also carry the "expand" tag. The filter below removes
                // them together with the ones added on expand and their group headers, leaving the
                // first four notices followed by the ExpandItem.
                values.addAll(collapseIndex, needRemoveList)
            }
            topList.value = ArrayList(values.filterNot {
                it.itemTag == "expand"
            })
            rebuildList()
        }
    }

    /**
     * Reloads the first page of both sorts with the current docType and stores them with their
     * paging flags. It then rebuilds list on the main thread.
     */
    fun filter() {
        //筛选时重置分页，重新请求单课的最新和热度数据
        if (::singlesRequest.isInitialized) {
            singlesRequest.docType = docType
            singlesRequest.filter.pageIdx = 0
            singlesRequest.sortType = 1
        }
        if (::singlesHotRequest.isInitialized) {
            singlesHotRequest.docType = docType
            singlesHotRequest.filter.pageIdx = 0
            singlesHotRequest.sortType = 2
        }
        val apiSingle = RetrofitClient.getApiService().getCaseListLive(singlesRequest)
        val apiHotSingle = RetrofitClient.getApiService().getCaseListLive(singlesHotRequest)
        Observable
            .zip(
                apiSingle,
                apiHotSingle,
                BiFunction<PublicClassChannelLivingAndNoticeResponse, PublicClassChannelLivingAndNoticeResponse, List<DslAdapterItem>> { singleRes, singleHotRes ->
                    //精彩单课 - 最新
                    val singleItems = ArrayList<PublicClassLivingItemV2>()
                    singleRes.history?.forEach {
                        singleItems.add(PublicClassLivingItemV2().apply {
                            data = DslDocumentItem.DocumentData().convertData(getApplication(), it)
                        })
                    }
                    if (singleRes.hasNextPage) {
                        singlesRequest.filter.pageIdx = singlesRequest.filter.pageIdx!!.toInt() + 1
                    }
                    hasNextSinglePage.postValue(singleRes.hasNextPage)//下一分页状态
                    this.singleItems.postValue(singleItems)//把列表内容存入临时数组
                    //精彩单课 - 热度
                    val singleHotItems = ArrayList<PublicClassLivingItem>()
                    singleHotRes.history?.forEach {
                        singleHotItems.add(PublicClassLivingItem().apply {
                            data = DslDocumentItem.DocumentData().convertData(getApplication(), it)
                        })
                    }
                    if (singleHotRes.hasNextPage) {
                        singlesHotRequest.filter.pageIdx = singlesHotRequest.filter.pageIdx!!.toInt() + 1
                    }
                    hasNextSingleHotPage.postValue(singleHotRes.hasNextPage)//下一分页状态
                    this.singleHotItems.postValue(singleHotItems)//把列表内容存入临时数组
                    // The returned list is not used; onNext rebuilds list from the values posted
                    // above.
                    emptyList()
                })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<DslAdapterItem>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onError(e: Throwable) {
                    // A failure in either request fails the whole zip, so both stored lists and
                    // their pageIdx values stay as they were.
                    error?.value = nowTime()
                    e.message
                }

                override fun onComplete() {
                }

                override fun onNext(t: List<DslAdapterItem>) {
                    rebuildList()
                }
            })
    }
}
