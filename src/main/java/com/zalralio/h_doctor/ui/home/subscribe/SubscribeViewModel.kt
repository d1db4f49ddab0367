/*
 * Loads two things from the API and publishes each as a Result in LiveData: the followed
 * columnists and events, and a paged document feed. getNewData reloads the follow list and
 * restarts the feed at page 0, and loadMore asks for the page at the current pageIdx. Both feed
 * paths advance the same pageIdx after a full page. Every request runs on the io scheduler and is
 * delivered on the main thread. Each subscription is kept in disposables until onCleared, and
 * results that arrive before the matching getter has created its LiveData are dropped.
 */
package com.zalralio.h_doctor.ui.home.subscribe

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.models.GetFollowDocListRequest
import com.zalralio.h_doctor.models.GetFollowDocListResponse
import com.zalralio.h_doctor.models.GetFollowRequest
import com.zalralio.h_doctor.models.GetFollowResponse
import com.zalralio.h_doctor.models.LYHColumnistItem
import com.zalralio.h_doctor.models.LYHSortRequestInfo
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.ui.home.DocListResult
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.util.DocMultiEntityConverter
import com.zalralio.h_doctor.util.AppNavigator
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SubscribeViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "SubscribeViewModel"
    }

    /**
     * Every subscription is added here and none is removed when it finishes, so onCleared disposes
     * whatever is still live.
     */
    private val disposables = mutableListOf<Disposable>()

    /**
     * The latest loadMore subscription, so that a refresh can cancel it.
     */
    private var loadMoreDisposable: Disposable? = null

    /**
     * These three LiveData fields stay null until their getter is first called. While one is null,
     * the observers' safe-call writes skip it.
     */
    private var followData: MutableLiveData<Result<List<LYHColumnistItem>>>? = null
    private var docListData: MutableLiveData<Result<DocListResult>>? = null
    private var docListMoreData: MutableLiveData<Result<DocListResult>>? = null

    /**
     * Zero-based index of the next page to request. getNewData resets it to 0, and it only grows
     * when a response was a full page.
     */
    private var pageIdx = 0
    /**
     * Sent as the page size on every feed request and also used as the threshold for hasMore.
     */
    internal var pageSize = DeviceConfig.mockPageSize()

    fun getFollow(): LiveData<Result<List<LYHColumnistItem>>> {
        if (followData == null) {
            followData = MutableLiveData()
        }
        return followData!!
    }

    fun getDocListData(): LiveData<Result<DocListResult>> {
        if (docListData == null) {
            docListData = MutableLiveData()
        }

        return docListData!!
    }

    fun getDocListMoreData(): LiveData<Result<DocListResult>> {
        if (docListMoreData == null) {
            docListMoreData = MutableLiveData()
        }

        return docListMoreData!!
    }

    /**
     * The pending loadMore is disposed before pageIdx is reset. Otherwise a late loadMore response
     * could still bump pageIdx or post to the more-data LiveData after the refresh.
     */
    fun getNewData() {
        loadFollowColumnists()
        loadMoreDisposable?.dispose()
        pageIdx = 0
        loadDocList()
    }

    private fun loadDocList() {

        val request = GetFollowDocListRequest()
        request.head = AppNavigator.getHead()
        val sortInfo = LYHSortRequestInfo()
        sortInfo.pageSize = pageSize
        sortInfo.pageIdx = pageIdx
        request.filter = sortInfo

        val call = RetrofitClient.getApiService().getFollowChannelDocList(request)

        call.map { _l: GetFollowDocListResponse ->
            val result = mutableListOf<DocMultiEntity>()
            // Null documents become an empty list so that the converter and the size check below
            // have a list to work on.
            if (_l.documents == null) {
                _l.documents = mutableListOf()
            }
            // A fresh first page is ranked from 0, while loadMore offsets its ranks by the item
            // count already shown.
            _l.documents = DocMultiEntityConverter.setBuriedPointContentWithRank(0, "关注", "feed流", _l.documents)
            result.addAll(DocMultiEntityConverter.convertMultiEntity(_l.documents))
            // hasMore is true when at least pageSize items came back. With pageSize 10, 10
            // documents gives true and 7 gives false.
            DocListResult(_l.documents.size >= pageSize, 0, result)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DocListResult> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(list: DocListResult) {
                    // A short page leaves pageIdx unchanged, so the next loadMore asks for the
                    // same index again.
                    if (list.hasMore) {
                        pageIdx++
                    }
                    docListData?.value = Result.success(list)
                }

                override fun onError(e: Throwable) {
                    "${e.message}".log(TAG)
                    docListData?.value = Result.failure(e)
                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Logs how many subscriptions were tracked, then disposes each one that is not already
     * disposed.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.size.toString().log(TAG)
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * itemCount is the number of items already shown; null counts as 0 for ranking. The request
     * uses pageIdx as it stands, so it continues from wherever the last full page left it.
     */
    fun loadMore(itemCount: Int?) {
        val request = GetFollowDocListRequest()
        request.head = AppNavigator.getHead()
        val sortInfo = LYHSortRequestInfo()
        sortInfo.pageSize = pageSize
        sortInfo.pageIdx = pageIdx
        request.filter = sortInfo

        val call = RetrofitClient.getApiService().getFollowChannelDocList(request)

        call.map { _l: GetFollowDocListResponse ->
            val result = mutableListOf<DocMultiEntity>()
            // Ranks start at itemCount, so with 20 items shown the new items are ranked after
            // them.
            _l.documents =
                DocMultiEntityConverter.setBuriedPointContentWithRank(itemCount ?: 0, "关注", "feed流", _l.documents)

            result.addAll(DocMultiEntityConverter.convertMultiEntity(_l.documents))
            DocListResult(_l.documents.size >= pageSize, 0, result)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DocListResult> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                    // Only the latest loadMore is remembered here, so getNewData can cancel just
                    // that one while any earlier ones stay in disposables.
                    loadMoreDisposable = d
                }

                override fun onNext(list: DocListResult) {
                    if (list.hasMore) {
                        pageIdx++
                    }
                    docListMoreData?.value = Result.success(list)
                }

                override fun onError(e: Throwable) {
                    "${e.message}".log(TAG)
                    docListMoreData?.value = Result.failure(e)
                }

                override fun onComplete() {

                }

            })
    }

    private fun loadFollowColumnists() {
        val request = GetFollowRequest()
        request.head = AppNavigator.getHead()
        request.type = 3

        val call = RetrofitClient.getApiService().getMyFollowColOrEvent(request)
        // Builds one list with all columnists first, then one item per event, each tagged with
        // itemType "subject" and carrying the event's id, name and picture url.
        call.map { it: GetFollowResponse ->

            val result = mutableListOf<LYHColumnistItem>()
            it.columnistInfos?.let {
                result.addAll(it)
            }
            it.eventInfos?.forEach {
                val item = LYHColumnistItem()
                item.itemType = "subject"
                item.ID = it.eventId
                item.name = it.name
                item.url = it.picUrl
                result.add(item)
            }
            result

        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<List<LYHColumnistItem>> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(res: List<LYHColumnistItem>) {
                    followData?.value = Result.success(res)
                }

                override fun onError(e: Throwable) {
                    "${e.message}".log(TAG)
                    // On failure the follow LiveData gets a failure Result, and the feed request
                    // started by getNewData is not affected.
                    followData?.value = Result.failure(e)
                }

                override fun onComplete() {
                }

            })

    }
}
