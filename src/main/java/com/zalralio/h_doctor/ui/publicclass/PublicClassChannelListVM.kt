/*
 * Backs a channel screen of open classes. onRefresh sends five requests at once: live and notice
 * items, plus singles and series, each in two sort orders. It zips the replies into one flat
 * adapter list of headers, live items, notices and the first course page. Results are kept in
 * separate LiveData buckets: topList holds everything above the filter row, and there is one
 * bucket per list type and sort order, so switching type or order rebuilds the list without a new
 * request. loadNextPage appends to the active bucket using the page index stored in that bucket's
 * request. getListItems must be called before onRefresh, and onRefresh before loadNextPage.
 */
package com.zalralio.h_doctor.ui.publicclass

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.dpi
import com.angcyo.dsladapter.nowTime
import com.zalralio.h_doctor.models.LYHCommonFilter
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.ui.base.channel.DslDocumentItem
import com.zalralio.h_doctor.ui.base.channel.DslFilterItem
import com.zalralio.h_doctor.ui.base.channel.DslNoticeItem
import com.zalralio.h_doctor.ui.base.channel.OpenLiveClassRequest
import com.zalralio.h_doctor.ui.base.channel.ExcellentCourseHeaderItem
import com.zalralio.h_doctor.ui.base.channel.CollapseItem
import com.zalralio.h_doctor.ui.base.channel.ExpandItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassHeaderItem
import com.zalralio.h_doctor.ui.base.channel.LivingCourseItem
import com.zalralio.h_doctor.ui.base.channel.SeriesCourseItem
import com.zalralio.h_doctor.ui.base.channel.SeriesCourseAltItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItem
import com.zalralio.h_doctor.ui.base.channel.PublicClassLivingItemV2
import com.zalralio.h_doctor.ui.base.channel.NoticeGroupItem
import com.zalralio.h_doctor.util.AppNavigator

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import net.milazo.app.R

class PublicClassChannelListVM(application: Application) : AndroidViewModel(application) {
  /**
   * Every subscription made in this class is added here in onSubscribe, so onCleared can dispose
   * all of them.
   */
  private val disposables = mutableListOf<Disposable>()
  /**
   * Copied into each request only when that request is first created in onRefresh, so it must be
   * set before the first refresh; later changes do not reach existing requests.
   */
  var channelId: Int? = null

  private var error: MutableLiveData<Long>? = null
  private var loadMoreError: MutableLiveData<Long>? = null
  /**
   * The holder is created lazily, and failures write through a null-safe call. An error is
   * therefore only signalled once a caller has fetched this LiveData.
   */
  fun getError(): LiveData<Long> {
    if (error == null) {
      error = MutableLiveData()
    }
    return error!!
  }

  /**
   * Created lazily in the same way as getError; failures of loadNextPage are dropped until this
   * has been called once.
   */
  fun getLoadMoreError(): LiveData<Long> {
    if (loadMoreError == null) {
      loadMoreError = MutableLiveData()
    }
    return loadMoreError!!
  }

  /**
   * The list the screen shows: topList, then the filter row, then the items of the active bucket.
   */
  lateinit var list: MutableLiveData<List<DslAdapterItem>>
  /**
   * Snapshot of the section headers, live items, notices and expand or collapse row that sit above
   * the filter row; updateListView and expandNoticeItem rebuild from it.
   */
  private lateinit var topList: MutableLiveData<List<DslAdapterItem>>
  /**
   * Notices from position 4 onward, held back until expandNoticeItem(true) inserts them.
   */
  lateinit var noticeItemsMore: MutableLiveData<List<DslNoticeItem>>
  private lateinit var filterItem: MutableLiveData<DslFilterItem>
  /**
   * One bucket per combination of listType and sortType; each holds all pages loaded so far for
   * that combination.
   */
  private lateinit var singleItems: MutableLiveData<List<PublicClassLivingItemV2>>
  private lateinit var singleHotItems: MutableLiveData<List<PublicClassLivingItem>>
  private lateinit var seriesItems: MutableLiveData<List<SeriesCourseAltItem>>
  private lateinit var seriesHotItems: MutableLiveData<List<SeriesCourseItem>>

  /**
   * On first call this creates every LiveData holder that onRefresh, loadNextPage and
   * updateListView write to. Those are lateinit fields, so calling the others first throws an
   * UninitializedPropertyAccessException.
   */
  fun getListItems(): LiveData<List<DslAdapterItem>> {
    if (!::list.isInitialized) {
      list = MutableLiveData()
      topList = MutableLiveData()
      noticeItemsMore = MutableLiveData()
      filterItem = MutableLiveData()
      singleItems = MutableLiveData()
      singleHotItems = MutableLiveData()
      seriesItems = MutableLiveData()
      seriesHotItems = MutableLiveData()
      hasNextPage = MutableLiveData()
      hasNextSinglePage = MutableLiveData()
      hasNextSingleHotPage = MutableLiveData()
      hasNextSeriesPage = MutableLiveData()
      hasNextSeriesHotPage = MutableLiveData()
    }
    return list
  }

  /**
   * Shared flag mirroring whichever of the four per-bucket flags below belongs to the active
   * bucket.
   */
  lateinit var hasNextPage: MutableLiveData<Boolean>
  private lateinit var hasNextSinglePage: MutableLiveData<Boolean>
  private lateinit var hasNextSingleHotPage: MutableLiveData<Boolean>
  private lateinit var hasNextSeriesPage: MutableLiveData<Boolean>
  private lateinit var hasNextSeriesHotPage: MutableLiveData<Boolean>
  /**
   * Only creates the holder if getListItems has not already done so.
   */
  fun hasNexPage(): LiveData<Boolean> {
    if (!::hasNextPage.isInitialized) {
      hasNextPage = MutableLiveData()
    }
    return hasNextPage
  }

  /**
   * sortType 1 selects the requests built with sortType 1, and 2 selects the Hot requests.
   * listType 1 selects singles, and 2 selects series.
   */
  private var sortType: Int = 1
  private var listType: Int = 1
  private lateinit var livingAndNoticeRequest: OpenLiveClassRequest
  private lateinit var seriesRequest: OpenLiveClassRequest
  private lateinit var seriesHotRequest: OpenLiveClassRequest
  private lateinit var singlesRequest: OpenLiveClassRequest
  private lateinit var singlesHotRequest: OpenLiveClassRequest
  /**
   * Stored so the asynchronous mapping in the load-next methods can stamp it onto each item.
   */
  private var nextPageChannelName: String? = null

  /**
   * Dispatches on the current listType and sortType, so only the bucket on screen is extended. The
   * request objects are created in onRefresh, which must have run first.
   */
  fun loadNextPage(channelName: String?) {
    nextPageChannelName = channelName
    if (listType == 1) {
      if (sortType == 1) {
        loadNextHistory(singlesRequest)
      } else {
        loadNextHotHistory(singlesHotRequest)
      }
    } else {
      if (sortType == 1) {
        loadNextSeries(seriesRequest)
      } else {
        loadNextHotSeries(seriesHotRequest)
      }
    }
  }

  /**
   * Fetches the page whose index is stored in singlesRequest and turns each history entry into a
   * PublicClassLivingItemV2. It then appends the page to singleItems and rebuilds the visible
   * list.
   */
  private fun loadNextHistory(request: OpenLiveClassRequest) {
    RetrofitClient.getApiService()
        .getOpenClassSingleHistory(request)
        .flatMap { singleRes ->
          val list = mutableListOf<PublicClassLivingItemV2>()
          singleRes.history?.forEach {
            it.channelName = nextPageChannelName
            val item = PublicClassLivingItemV2()
            item.data = DslDocumentItem.DocumentData().convertData(
                getApplication(),
                it
            )
            list.add(item)
          }
          // pageIdx holds the index of the next page to fetch. Example: a refresh loads page 0
          // with hasNextPage true, leaving 1; this call loads page 1 and, if more remain, leaves
          // 2. When hasNextPage is false the index stays put.
          if (singleRes.hasNextPage) singlesRequest.filter.pageIdx = singlesRequest.filter.pageIdx!!.toInt().plus(1)
          // Posted from the background mapping step, hence postValue. The shared flag is updated
          // too, because this bucket is the one on screen.
          hasNextSinglePage.postValue(singleRes.hasNextPage)
          hasNextPage.postValue(singleRes.hasNextPage)
          Observable.just(list)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<List<PublicClassLivingItemV2>> {

          override fun onSubscribe(d: Disposable) {
            disposables.add(d)
          }

          override fun onNext(t: List<PublicClassLivingItemV2>) {
            // plus keeps the pages already loaded and adds the new one. If singleItems holds no
            // value yet, the result stays null and only the top part and filter row are shown.
            singleItems.value = singleItems.value?.plus(t)
            // The full list is rebuilt from the stored pieces, not patched, so topList changes
            // such as an expanded notice section carry over.
            val list = mutableListOf<DslAdapterItem>()
            topList.value?.let { list.addAll(it) }
            filterItem.value?.let { list.add(it) }
            singleItems.value?.let { list.addAll(it) }
            this@PublicClassChannelListVM.list.value = list
          }

          override fun onError(e: Throwable) {
            loadMoreError?.value = nowTime()
          }

          override fun onComplete() {
          }

        })
  }

  /**
   * Same flow as loadNextHistory, but reads and advances singlesHotRequest and fills
   * singleHotItems with PublicClassLivingItem.
   */
  private fun loadNextHotHistory(request: OpenLiveClassRequest) {
    RetrofitClient.getApiService()
        .getOpenClassSingleHistory(request)
        .flatMap { singleRes ->
          val list = mutableListOf<PublicClassLivingItem>()
          singleRes.history?.forEach {
            it.channelName = nextPageChannelName
            val item = PublicClassLivingItem()
            item.data = DslDocumentItem.DocumentData().convertData(
                getApplication(),
                it
            )
            list.add(item)
          }
          if (singleRes.hasNextPage) singlesHotRequest.filter.pageIdx = singlesHotRequest.filter.pageIdx!!.toInt().plus(1)
          hasNextSingleHotPage.postValue(singleRes.hasNextPage)
          hasNextPage.postValue(singleRes.hasNextPage)
          Observable.just(list)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<List<PublicClassLivingItem>> {

          override fun onSubscribe(d: Disposable) {
            disposables.add(d)
          }

          override fun onNext(t: List<PublicClassLivingItem>) {
            singleHotItems.value = singleHotItems.value?.plus(t)
            val list = mutableListOf<DslAdapterItem>()
            topList.value?.let { list.addAll(it) }
            filterItem.value?.let { list.add(it) }
            singleHotItems.value?.let { list.addAll(it) }
            this@PublicClassChannelListVM.list.value = list
          }

          override fun onError(e: Throwable) {
            loadMoreError?.value = nowTime()
          }

          override fun onComplete() {
          }

        })
  }

  /**
   * Series counterpart of loadNextHotHistory: reads events rather than history, converts them with
   * convertSeriesData, and fills seriesHotItems from seriesHotRequest.
   */
  private fun loadNextHotSeries(request: OpenLiveClassRequest) {
    RetrofitClient.getApiService()
        .getOpenClassSeriesHistory(request)
        .flatMap { seriesRes ->
          val list = mutableListOf<SeriesCourseItem>()
          seriesRes.events?.forEachIndexed { _, lyhDocumentItem ->
            lyhDocumentItem.channelName = nextPageChannelName
            val item = SeriesCourseItem()
            item.data = DslDocumentItem.DocumentData().convertSeriesData(
                getApplication(),
                lyhDocumentItem
            )
            list.add(item)
          }
          if (seriesRes.hasNextPage) seriesHotRequest.filter.pageIdx = seriesHotRequest.filter.pageIdx!!.toInt().plus(1)
          hasNextSeriesHotPage.postValue(seriesRes.hasNextPage)
          hasNextPage.postValue(seriesRes.hasNextPage)
          Observable.just(list)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<List<SeriesCourseItem>> {

          override fun onSubscribe(d: Disposable) {
            disposables.add(d)
          }

          override fun onNext(t: List<SeriesCourseItem>) {
            seriesHotItems.value = seriesHotItems.value?.plus(t)
            val list = mutableListOf<DslAdapterItem>()
            topList.value?.let { list.addAll(it) }
            filterItem.value?.let { list.add(it) }
            seriesHotItems.value?.let { list.addAll(it) }
            this@PublicClassChannelListVM.list.value = list
          }

          override fun onError(e: Throwable) {
            loadMoreError?.value = nowTime()
          }

          override fun onComplete() {
          }

        })
  }

  /**
   * Series counterpart of loadNextHistory, using seriesRequest and the seriesItems bucket of
   * SeriesCourseAltItem.
   */
  private fun loadNextSeries(request: OpenLiveClassRequest) {
    RetrofitClient.getApiService()
        .getOpenClassSeriesHistory(request)
        .flatMap { seriesRes ->
          val list = mutableListOf<SeriesCourseAltItem>()
          seriesRes.events?.forEachIndexed { _, lyhDocumentItem ->
            lyhDocumentItem.channelName = nextPageChannelName
            val item = SeriesCourseAltItem()
            item.data = DslDocumentItem.DocumentData().convertSeriesData(
                getApplication(),
                lyhDocumentItem
            )
            list.add(item)
          }
          if (seriesRes.hasNextPage) seriesRequest.filter.pageIdx = seriesRequest.filter.pageIdx!!.toInt().plus(1)
          hasNextSeriesPage.postValue(seriesRes.hasNextPage)
          hasNextPage.postValue(seriesRes.hasNextPage)
          Observable.just(list)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<List<SeriesCourseAltItem>> {

          override fun onSubscribe(d: Disposable) {
            disposables.add(d)
          }

          override fun onNext(t: List<SeriesCourseAltItem>) {
            seriesItems.value = seriesItems.value?.plus(t)
            val list = mutableListOf<DslAdapterItem>()
            topList.value?.let { list.addAll(it) }
            filterItem.value?.let { list.add(it) }
            seriesItems.value?.let { list.addAll(it) }
            this@PublicClassChannelListVM.list.value = list
          }

          override fun onError(e: Throwable) {
            loadMoreError?.value = nowTime()
          }

          override fun onComplete() {
          }

        })
  }

  /**
   * Builds or resets the request objects, fires all five requests together and replaces every
   * bucket with page 0. Because zip waits for all five replies, a failure of any one request sends
   * the whole refresh to onError, and no bucket is updated.
   */
  fun onRefresh(channelName: String?) {
    // The live and notice request is created once and never reset; it carries type 1 and no paging
    // filter.
    if (!::livingAndNoticeRequest.isInitialized) {
      livingAndNoticeRequest = OpenLiveClassRequest().apply {
        head = AppNavigator.getHead()
      }
      livingAndNoticeRequest.type = 1
      livingAndNoticeRequest.channelId = channelId
    }
    // A new request starts at page 0 with pageSize 20. An existing one is rewound to page 0, so a
    // refresh always reloads from the first page and drops the paging state left by loadNextPage.
    if (!::seriesRequest.isInitialized) {
      seriesRequest = OpenLiveClassRequest()
      val filter = LYHCommonFilter()
      filter.pageIdx = 0
      filter.pageSize = 20
      seriesRequest.head = AppNavigator.getHead()
      seriesRequest.eventType = 2
      seriesRequest.sortType = 1
      seriesRequest.filter = filter
      seriesRequest.channelId = channelId
    } else {
      seriesRequest.filter.pageIdx = 0
      seriesRequest.sortType = 1
    }
    if (!::seriesHotRequest.isInitialized) {
      seriesHotRequest = OpenLiveClassRequest()
      val filter = LYHCommonFilter()
      filter.pageIdx = 0
      filter.pageSize = 20
      seriesHotRequest.head = AppNavigator.getHead()
      seriesHotRequest.eventType = 2
      seriesHotRequest.sortType = 2
      seriesHotRequest.filter = filter
      seriesHotRequest.channelId = channelId
    } else {
      seriesHotRequest.filter.pageIdx = 0
      seriesHotRequest.sortType = 2
    }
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
    } else {
      singlesRequest.filter.pageIdx = 0
      singlesRequest.sortType = 1
    }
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
    } else {
      singlesHotRequest.filter.pageIdx = 0
      singlesHotRequest.sortType = 2
    }

    val lan = RetrofitClient.getApiService().getOpenClassLive(livingAndNoticeRequest)
    val single = RetrofitClient.getApiService().getOpenClassSingleHistory(singlesRequest)
    val series = RetrofitClient.getApiService().getOpenClassSeriesHistory(seriesRequest)
    val singleHot = RetrofitClient.getApiService().getOpenClassSingleHistory(singlesHotRequest)
    val seriesHot = RetrofitClient.getApiService().getOpenClassSeriesHistory(seriesHotRequest)

    // The combining lambda runs off the main thread, so the LiveData writes inside it use
    // postValue. Only the returned list is set on the main thread, in onNext.
    Observable.zip(
        lan, single, series, singleHot, seriesHot
    ) { lanRes, singleRes, seriesRes, singleHotRes, seriesHotRes ->
      val list = mutableListOf<DslAdapterItem>()

      // 直播中
      val livingList = mutableListOf<DslAdapterItem>()
      // 预告
      val noticeList = mutableListOf<DslNoticeItem>()
      // 预告更多
      val noticeListMore = mutableListOf<DslNoticeItem>()
      lanRes.living?.forEach {
        val item = LivingCourseItem()
        it.channelName = channelName
        item.data = DslDocumentItem.DocumentData().convertData(
            getApplication(),
            it
        )
        livingList.add(item)
      }
      // Example with six notices: indexes 0 to 3 go to noticeList for display, and 4 and 5 go to
      // noticeListMore tagged "expand". Only index 5 gets isLastItem, because index + 1 equals the
      // size 6.
      lanRes.notice?.forEachIndexed { index, lyhDocumentItem ->
        lyhDocumentItem.channelName = channelName
        if (index < 4) {
          val item = DslNoticeItem()
          item.data = DslDocumentItem.DocumentData().convertData(
              getApplication(),
              lyhDocumentItem
          )
          item.isLastItem = index + 1 == lanRes.notice?.size
          // The start time doubles as the group key, and an empty string stands in when it is
          // missing.
          item.itemGroups = mutableListOf(
              item.data?.startTime ?: ""
          )
          item.itemIsGroupHead = false
          item.itemIsHover = false
          noticeList.add(item)
        } else {
          val item = DslNoticeItem()
          item.itemTag = "expand"
          item.data = DslDocumentItem.DocumentData().convertData(
              getApplication(),
              lyhDocumentItem
          )
          item.isLastItem = index + 1 == lanRes.notice?.size
          item.itemGroups = mutableListOf(
              item.data?.startTime ?: ""
          )
          item.itemIsGroupHead = false
          item.itemIsHover = false
          noticeListMore.add(item)
        }
      }
      noticeItemsMore.postValue(noticeListMore)

      // 单次课
      val singleList = mutableListOf<PublicClassLivingItemV2>()
      singleRes.history?.forEach {
        it.channelName = channelName
        val item = PublicClassLivingItemV2()
        item.data = DslDocumentItem.DocumentData().convertData(
            getApplication(),
            it
        )
        singleList.add(item)
      }
      // Advances to page 1 only when the server reports more pages, matching what loadNextHistory
      // expects to read next.
      if (singleRes.hasNextPage) singlesRequest.filter.pageIdx = singlesRequest.filter.pageIdx!!.toInt().plus(1)
      hasNextSinglePage.postValue(singleRes.hasNextPage)
      singleItems.postValue(singleList)

      // 单次课热度
      val singleHotList = mutableListOf<PublicClassLivingItem>()
      singleHotRes.history?.forEach {
        it.channelName = channelName
        val item = PublicClassLivingItem()
        item.data = DslDocumentItem.DocumentData().convertData(
            getApplication(),
            it
        )
        singleHotList.add(item)
      }
      if (singleHotRes.hasNextPage) singlesHotRequest.filter.pageIdx = singlesHotRequest.filter.pageIdx!!.toInt().plus(1)
      hasNextSingleHotPage.postValue(singleHotRes.hasNextPage)
      singleHotItems.postValue(singleHotList)

      // 系列
      val seriesList = mutableListOf<SeriesCourseAltItem>()
      seriesRes.events?.forEachIndexed { index, lyhDocumentItem ->
        lyhDocumentItem.channelName = channelName
        val item = SeriesCourseAltItem()
        item.data = DslDocumentItem.DocumentData().convertSeriesData(
            getApplication(),
            lyhDocumentItem
        )
        // Marks only the first series row of page 0; rows appended later by loadNextSeries keep
        // the default.
        item.isFirst = index == 0
        seriesList.add(item)
      }
      if (seriesRes.hasNextPage) seriesRequest.filter.pageIdx = seriesRequest.filter.pageIdx!!.toInt().plus(1)
      hasNextSeriesPage.postValue(seriesRes.hasNextPage)
      seriesItems.postValue(seriesList)

      // 系列热度
      val seriesHotList = mutableListOf<SeriesCourseItem>()
      seriesHotRes.events?.forEachIndexed { index, lyhDocumentItem ->
        lyhDocumentItem.channelName = channelName
        val item = SeriesCourseItem()
        item.data = DslDocumentItem.DocumentData().convertSeriesData(
            getApplication(),
            lyhDocumentItem
        )
        item.isFirst = index == 0
        seriesHotList.add(item)
      }
      if (seriesHotRes.hasNextPage) seriesHotRequest.filter.pageIdx = seriesHotRequest.filter.pageIdx!!.toInt().plus(1)
      hasNextSeriesHotPage.postValue(seriesHotRes.hasNextPage)
      seriesHotItems.postValue(seriesHotList)

      // 直播
      if (livingList.isNotEmpty()) {
        // Each section below is appended to the same list, and a copy is posted to topList after
        // it. A later post supersedes an earlier one, so topList ends as everything added before
        // the filter row. If no section is added, topList keeps its previous value.
        list.add(PublicClassHeaderItem().withTitle("直播中"))
        list.addAll(livingList)
        topList.postValue(list.toMutableList())
      }

      // 预告
      if (noticeList.isNotEmpty()) {
        // The top margin is 0 when this is the first section and 5 * dpi when the live section
        // sits above it.
        list.add(PublicClassHeaderItem().withTitle("预告").withTop((if (livingList.isEmpty()) 0 else 5) * dpi))
        var group: String? = null
        // A NoticeGroupItem is inserted whenever startTime changes. Example: start times A, A, B
        // give header A, notice, notice, header B, notice.
        noticeList.forEach {
          if (group != it.data?.startTime) {
            group = it.data?.startTime
            val noticeGroupItem = NoticeGroupItem()
            noticeGroupItem.data = it.data
            list.add(noticeGroupItem)
          }
          list.add(it)
        }
        topList.postValue(list.toMutableList())
      }

      // 全部预告
      if (noticeListMore.isNotEmpty()) {
        // This row lets expandNoticeItem find where to insert the held-back notices.
        list.add(ExpandItem())
        topList.postValue(list.toMutableList())
      }

      // 精品
      if (singleList.isNotEmpty() || seriesList.isNotEmpty()) {
        list.add(
            ExcellentCourseHeaderItem().withTitle("精品课").withTop(
                (if (livingList.isEmpty() && noticeList.isEmpty()) 0 else 5) * dpi
            )
        )
        // state 0 means both lists have items, 1 means singles only, and 2 means series only. The
        // else branch can only mean series only, because the enclosing check requires at least one
        // non-empty list.
        val state = when {
          singleList.isNotEmpty() && seriesList.isNotEmpty() -> 0
          singleList.isNotEmpty() && seriesList.isEmpty() -> 1
          else -> 2
        }
        if (state == 2) {
          hasNextPage.postValue(seriesRes.hasNextPage)
          // The list type and the shared paging flag follow the bucket shown first. The sort order
          // always starts at 1.
          listType = 2
        } else {
          hasNextPage.postValue(singleRes.hasNextPage)
          listType = 1
        }
        sortType = 1
        // Posted before the filter row is added, so topList never contains the filter item;
        // updateListView adds it separately.
        topList.postValue(list.toMutableList())
        val filter = DslFilterItem().withStartGroupCheckId(0).withEndGroupCheckId(R.id.public_class_single)
            .withState(state)
        list.add(filter)
        filterItem.postValue(filter)
        // The first view shows singles when there are any, otherwise series, in both cases from
        // the sortType 1 requests.
        if (singleList.isNotEmpty()) {
          list.addAll(singleList)
        } else {
          list.addAll(seriesList)
        }
      }

      list
    }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<List<DslAdapterItem>> {

          override fun onSubscribe(d: Disposable) {
            disposables.add(d)
          }

          override fun onNext(t: List<DslAdapterItem>) {
            // Replaces the whole visible list, including any pages appended before the refresh.
            list.value = t
          }

          override fun onError(e: Throwable) {
            // Only takes effect if getError has created the holder.
            error?.value = nowTime()
            e.message
          }

          override fun onComplete() {
          }

        })
  }

  /**
   * The id is stored on the filter item as its end group checked id so the row redraws with the
   * matching choice; no request is made.
   */
  fun switchListType(type: Int = 1, id: Int) {
    listType = type
    filterItem.value?.endGroupCheckId = id
    updateListView()
  }

  /**
   * Stores the start group checked id on the filter item and rebuilds from the cached buckets
   * without a request.
   */
  fun switchSortType(type: Int = 1, id: Int) {
    sortType = type
    filterItem.value?.startGroupCheckId = id
    updateListView()
  }

  /**
   * Assembles topList, the filter row and the bucket selected by listType and sortType. It also
   * copies that bucket's next-page flag into hasNextPage, so loadNextPage and the screen agree on
   * whether more pages exist.
   */
  private fun updateListView() {
    val items = mutableListOf<DslAdapterItem>()
    topList.value?.let { items.addAll(it) }
    filterItem.value?.let { items.add(it) }
    if (listType == 1) {
      if (sortType == 1) {
        singleItems.value?.let { items.addAll(it) }
        hasNextPage.value = hasNextSinglePage.value
      } else {
        singleHotItems.value?.let { items.addAll(it) }
        hasNextPage.value = hasNextSingleHotPage.value
      }
    } else {
      if (sortType == 1) {
        seriesItems.value?.let { items.addAll(it) }
        hasNextPage.value = hasNextSeriesPage.value
      } else {
        seriesHotItems.value?.let { items.addAll(it) }
        hasNextPage.value = hasNextSeriesHotPage.value
      }
    }
    list.value = items
  }

  override fun onCleared() {
    super.onCleared()
    // Disposes every subscription recorded in onSubscribe, including ones that already finished,
    // which are skipped by the isDisposed check.
    disposables.forEach {
      if (!it.isDisposed) {
        it.dispose();
      }
    }
  }

  /**
   * Expanding swaps the ExpandItem for a CollapseItem and inserts the held-back notices with their
   * group headers just before it. Collapsing restores the ExpandItem and drops every row tagged
   * "expand". Both paths rebuild the visible list through updateListView.
   */
  fun expandNoticeItem(expand: Boolean) {
    if (expand) {
      var index = 0
      // Keeps the index of the last ExpandItem found in topList.
      topList.value?.forEachIndexed { i, dslAdapterItem ->
        if (dslAdapterItem is ExpandItem) {
          index = i
        }
      }
      val list = mutableListOf<DslAdapterItem>()
      topList.value?.let {
        list.addAll(it)
        list[index] = CollapseItem()
        var group: String? = null
        // The start time of the notice just above is used as the starting group. Example: if the
        // last visible notice starts at A and the first held-back one also starts at A, no second
        // header A is inserted.
        val preItem = list[index - 1]
        if (preItem is DslNoticeItem) {
          group = preItem.data?.startTime
        }
        val items = mutableListOf<DslAdapterItem>()
        noticeItemsMore.value?.forEach {
          if (group != it.data?.startTime) {
            group = it.data?.startTime
            val noticeGroupItem = NoticeGroupItem()
            // Tagged like the held-back notices so that collapsing removes these headers as well.
            noticeGroupItem.itemTag = "expand"
            noticeGroupItem.data = it.data
            items.add(noticeGroupItem)
          }
          items.add(it)
        }
        // Inserting at index places the new rows before the CollapseItem, which shifts down behind
        // them.
        list.addAll(index, items)
      }
      topList.value = list.toMutableList()
      updateListView()
    } else {
      var index = 0
      // Keeps the index of the last CollapseItem in topList.
      topList.value?.forEachIndexed { i, dslAdapterItem ->
        if (dslAdapterItem is CollapseItem) {
          index = i
        }
      }
      val list = mutableListOf<DslAdapterItem>()
      topList.value?.let {
        list.addAll(it)
        list[index] = ExpandItem()
        val items = noticeItemsMore.value
        list.addAll(index, items ?: emptyList())
      }
      // Every row tagged "expand" is removed, which covers the held-back notices tagged in
      // onRefresh and the headers added on expand. The ExpandItem takes the place of the
      // CollapseItem.
      topList.value = list.filter { it.itemTag != "expand" }.toMutableList()
      updateListView()
    }
  }

}
