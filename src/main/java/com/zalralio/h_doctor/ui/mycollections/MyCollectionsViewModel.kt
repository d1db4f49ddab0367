/*
 * Loads the user's collected documents page by page through RetrofitClient, deletes collected
 * items by id, and delivers the results on the main thread into LiveData that a screen observes.
 * Each request runs on an io thread. The LiveData holders are created lazily by their getters, and
 * getList_2 and onDelResult also start the first request. That request's callbacks write list,
 * hasMore and error, so those getters must have run before a response arrives. page is the shared
 * cursor: onRefresh resets it to 0, loadMore advances it, and a failed next-page request rolls it
 * back, while onCleared disposes every stored subscription that is still running.
 */
package com.zalralio.h_doctor.ui.mycollections

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.nowTime
import com.zalralio.h_doctor.models.CommonChannelDocListResponse
import com.zalralio.h_doctor.models.LYHDocumentItem
import com.zalralio.h_doctor.models.LYHResponse
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.ToastUtils2
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MyCollectionsViewModel(application: Application) : AndroidViewModel(application) {
    private val disposables = ArrayList<Disposable>()
    /**
     * Stays null until onDelResult is called, so delete results are posted only after someone has
     * asked for them.
     */
    private var deleteResult: MutableLiveData<Boolean>? = null

    lateinit var list: MutableLiveData<List<LYHDocumentItem>>
    lateinit var moreList: MutableLiveData<List<LYHDocumentItem>>
    private lateinit var hasMore: MutableLiveData<Boolean>
    /**
     * Each failure posts the current time, which gives observers a new value for every failure.
     */
    lateinit var error: MutableLiveData<Long>
    /**
     * Sent as tabType in list and delete requests, so it must be set before the first load if that
     * request is to carry it.
     */
    var channelId: Int? = null

    fun hasMoreData(): LiveData<Boolean> {
        if (!::hasMore.isInitialized) {
            hasMore = MutableLiveData()
        }
        return hasMore
    }

    fun loadMoreList(): LiveData<List<LYHDocumentItem>> {
        if (!::moreList.isInitialized) {
            moreList = MutableLiveData()
        }
        return moreList
    }

    fun getError_2(): LiveData<Long> {
        if (!::error.isInitialized) {
            error = MutableLiveData()
        }
        return error
    }

    /**
     * Zero-based page index, sent with pageSize 20 in each list request.
     */
    private var page = 0
    private val pageSize = 20

    fun onDelResult(): LiveData<Boolean> {
        if (null == deleteResult) {
            deleteResult = MutableLiveData()
            // Creating the delete result also starts a load with whatever page currently holds.
            loadFirstPage()
        }
        return deleteResult!!
    }


    /**
     * With page 0 the response replaces list; with any other page its documents are appended to
     * list's current value, so 20 rows shown plus 20 received gives 40. Only the first doc group
     * is read.
     */
    private fun loadFirstPage() {
        val request = MyCollectionsRequest().apply {
            head = AppNavigator.getHead()
            this.tabType = channelId
            this.sort = MyCollectionsRequest.Filter(page, pageSize)
        }
        RetrofitClient.getApiService()
            .getMyCollect(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonChannelDocListResponse> {
                override fun onComplete() {
                }

                override fun onError(throwable: Throwable) {
                    error.value = nowTime()
                    ToastUtils2.show(getApplication<Application>(), "请求失败,请稍后再试")
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(value: CommonChannelDocListResponse) {
                    // A response counts only when ack is 0 and it has at least one doc group;
                    // otherwise its error message is toasted and error is posted.
                    if (value.responseStatus.ack == 0 && value.docGroups.size > 0) {
                        if (page == 0) {
                            list.value = value.docGroups[0].documents.toMutableList()
                        } else {
                            list.value =
                                (list.value ?: emptyList()) + value.docGroups[0].documents.toMutableList()
                        }
                        // A hasMoreDoc of 1 means another page is available, and any other value
                        // ends paging.
                        hasMore.value = value.docGroups[0].hasMoreDoc == 1
                    } else {
                        error.value = nowTime()
                        ToastUtils2.show(getApplication<Application>(), value.responseStatus.errormessage)
                    }
                }

            })
    }

    private fun loadNextPage() {
        // Remembers which page this request was for, so the error handler can tell whether page
        // moved in the meantime.
        val requestedPage = page
        val request = MyCollectionsRequest().apply {
            head = AppNavigator.getHead()
            tabType = channelId
            sort = MyCollectionsRequest.Filter(page, pageSize)
        }
        RetrofitClient.getApiService()
            .getMyCollect(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CommonChannelDocListResponse> {
                override fun onComplete() {
                }

                override fun onError(throwable: Throwable) {
                    // Undoes loadMore's increment so the next loadMore asks for the same page
                    // again. For example, if page 3 fails, page returns to 2 and the retry
                    // requests 3. If onRefresh has already reset page, it is left alone.
                    if (page == requestedPage) page = requestedPage - 1
                    error.value = nowTime()
                    ToastUtils2.show(getApplication<Application>(), "请求失败,请稍后再试")
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(value: CommonChannelDocListResponse) {
                    if (value.responseStatus.ack == 0 && value.docGroups.size > 0) {
                        // moreList holds only this page's documents, not the accumulated list.
                        moreList.value = value.docGroups[0].documents.toMutableList()
                        hasMore.value = value.docGroups[0].hasMoreDoc == 1
                    } else {
                        error.value = nowTime()
                        ToastUtils2.show(getApplication<Application>(), value.responseStatus.errormessage)
                    }
                }

            })
    }

    override fun onCleared() {
        super.onCleared()
        // disposables grows with every request, so this walks all of them and disposes only those
        // still live.
        disposables.forEach { if (!it.isDisposed) it.dispose() }
    }

    /**
     * Restarts paging from page 0, so the next response replaces list.
     */
    fun onRefresh() {
        page = 0
        loadFirstPage()
    }

    fun getList_2(): LiveData<List<LYHDocumentItem>> {
        if (!::list.isInitialized) {
            list = MutableLiveData()
            loadFirstPage()
        }
        return list
    }

    /**
     * Increments before the request, so page always names the last page asked for.
     */
    fun loadMore() {
        page += 1
        loadNextPage()
    }

    fun delMyCollect(ids: List<Number>) {
        val request = MyDelCollectionsRequest().apply {
            head = AppNavigator.getHead()
            tabType = channelId
            uuid = AppNavigator.getMyUUID()
            this.ids = ids
        }
        RetrofitClient.getApiService()
            .delMyCollect(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<LYHResponse> {
                // onComplete follows a delivered onNext, so a finished delete reloads from page 0
                // whatever the ack was; after a transport error no reload happens.
                override fun onComplete() {
                    onRefresh()
                }

                override fun onError(throwable: Throwable) {
                    ToastUtils2.show(getApplication<Application>(), "删除失败")
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(value: LYHResponse) {
                    // Posts true only when ack is 0, and posts nothing if onDelResult was never
                    // called.
                    deleteResult?.value = value.responseStatus.ack == 0
                    if (value.responseStatus.ack == 0) {
                        ToastUtils2.show(getApplication<Application>(), "删除成功")
                    } else {
                        ToastUtils2.show(getApplication<Application>(), "删除失败")
                    }
                }

            })
    }

}
