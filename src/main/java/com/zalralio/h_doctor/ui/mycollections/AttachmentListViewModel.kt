/*
 * Loads a paged list of attachment items over HTTPS and exposes the list, paging, error and delete
 * outcomes as LiveData. onRefresh or the first observeList call fetches page 0 into list, while
 * loadMore fetches later pages into moreList and leaves the merging to the observer. pageIdx is
 * the cursor shared by both request paths, and hasMore tells the view whether another page may
 * exist. The lateinit LiveData fields are created by their getter methods, and those must run
 * before a response is handled. Deletions go through a Retrofit call whose subscriptions are kept
 * in disposables and disposed in onCleared.
 */
package com.zalralio.h_doctor.ui.mycollections

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.angcyo.dsladapter.nowTime
import com.zalralio.h_doctor.models.LYHAttachmentItem
import com.zalralio.h_doctor.models.LYHAttachmentListRequest
import com.zalralio.h_doctor.models.LYHAttachmentListResponse
import com.zalralio.h_doctor.models.LYHCommonFilter
import com.zalralio.h_doctor.models.LYHResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.ToastUtils2
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class AttachmentListViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each failure posts nowTime(), so every failure reaches observers as a new value.
     */
    lateinit var error: MutableLiveData<Long>
    /**
     * Holds the Rx subscriptions made by delMyCollect so onCleared can dispose any that are still
     * running.
     */
    private val disposables = mutableListOf<Disposable>()
    var channelId: Int? = null
    /**
     * Stays null until onDelResult creates it, and until then delete outcomes are not posted.
     */
    private var delResult: MutableLiveData<Boolean>? = null
    lateinit var list: MutableLiveData<List<LYHAttachmentItem>>
    lateinit var moreList: MutableLiveData<List<LYHAttachmentItem>>
    /**
     * Becomes true only when the last page came back full, e.g. 20 of 20 items, while 13 items set
     * it false.
     */
    private lateinit var hasMore: MutableLiveData<Boolean>

    private val pageSize = 20
    /**
     * Zero-based page cursor shared by both request paths: onRefresh resets it and loadMore
     * advances it.
     */
    private var pageIdx = 0

    fun onRefresh() {
        pageIdx = 0
        loadAttachments()
    }

    private fun loadAttachments() {
        val req = LYHAttachmentListRequest()
        req.head = AppNavigator.getHead()
        val filter = LYHCommonFilter()
        filter.pageSize = pageSize
        filter.pageIdx = pageIdx
        // The end time is sent in seconds, e.g. 1_700_000_000_123 ms becomes 1_700_000_000.
        filter.endTime = System.currentTimeMillis() / 1000

        req.filter = filter

        HttpsRequestUtils.postJson(req) { code, json, obj ->
            handleAttachments(code, json, obj)
        }
    }

    /**
     * Page 0 replaces list, and any later index appends to its current value. list and hasMore
     * must already exist, and error as well for failures, or the lateinit access throws. A
     * non-zero ack posts nothing.
     */
    private fun handleAttachments(code: Int, json: String, err: JSONObject?) {
        if (code == 0) {
            val res: LYHAttachmentListResponse = JSON.parseObject(json, LYHAttachmentListResponse::class.java)///结果
            if (res.responseStatus.ack == 0) {
                if (res.items != null && res.items.isNotEmpty()) {
                    if (pageIdx == 0) {
                        list.value = res.items
                    } else {
                        // Copies the current items so that the posted value is a new list instance
                        // rather than the one observers already hold.
                        val tempList = list.value?.toMutableList()?: mutableListOf()
                        tempList.addAll(res.items)
                        list.value = tempList
                    }
                    hasMore.value = res.items.size == pageSize
                } else {
                    hasMore.value = false
                    // An empty page clears the whole list, even when pageIdx is above 0.
                    list.value = emptyList()
                }
            }
        } else {
            error.value = nowTime()
            ToastUtils2.show(getApplication(), "加载失败")
        }
    }

    fun loadMore() {
        // Incremented before the request and rolled back if it fails, so the next loadMore
        // asks for the same page again.
        pageIdx++
        loadMoreAttachments()
    }
    private fun loadMoreAttachments() {
        val req = LYHAttachmentListRequest()
        req.head = AppNavigator.getHead()
        val filter = LYHCommonFilter()
        filter.pageSize = pageSize
        filter.pageIdx = pageIdx
        filter.endTime = System.currentTimeMillis() / 1000

        req.filter = filter

        HttpsRequestUtils.postJson(req) { code, json, obj ->
            handleMoreAttachments(code, json, obj)
        }
    }
    /**
     * Posts only the new page to moreList, not the merged list, so moreList must have been created
     * through loadMoreList first. A failed request and a non-zero ack both step pageIdx back by
     * one, never below 0.
     */
    private fun handleMoreAttachments(code: Int, json: String, err: JSONObject?) {
        if (code == 0) {
            val res: LYHAttachmentListResponse = JSON.parseObject(json, LYHAttachmentListResponse::class.java)///结果
            if (res.responseStatus.ack == 0) {
                if (res.items != null && res.items.isNotEmpty()) {
                    moreList.value = res.items
                    hasMore.value = res.items.size == pageSize
                } else {
                    hasMore.value = false
                }
            } else {
                if (pageIdx > 0) pageIdx--
            }
        } else {
            if (pageIdx > 0) pageIdx--
            error.value = nowTime()
            ToastUtils2.show(getApplication(), "加载失败")
        }
    }

    fun observeList(): LiveData<List<LYHAttachmentItem>> {
        if (!::list.isInitialized) {
            list = MutableLiveData()
            loadAttachments()
        }

        return list
    }
    /**
     * Only creates moreList and, unlike observeList, starts no request.
     */
    fun loadMoreList(): LiveData<List<LYHAttachmentItem>> {
        if (!::moreList.isInitialized) {
            moreList = MutableLiveData()
        }

        return moreList
    }

    override fun onCleared() {
        super.onCleared()
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    fun observeError(): LiveData<Long> {
        if (!::error.isInitialized) {
            error = MutableLiveData()
        }
        return error
    }


    /**
     * Deletes collected items by id for the current channelId tab. onNext posts the ack outcome
     * and shows a toast, then onComplete reloads from page 0. onError only shows a toast and
     * leaves the list as it was.
     */
    fun delMyCollect(ids: List<Number>) {
        val req = MyDelCollectionsRequest()
        req.head = AppNavigator.getHead()
        req.tabType = channelId
        req.uuid = AppNavigator.getMyUUID()
        req.ids = ids

        RetrofitClient.getApiService().delMyCollect(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<LYHResponse> {
                    override fun onComplete() {
                        onRefresh()
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils2.show(getApplication(), "删除失败")
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: LYHResponse) {
                        delResult?.value = t.responseStatus.ack == 0
                        if (t.responseStatus.ack == 0)
                            ToastUtils2.show(getApplication(), "删除成功")
                        else
                            ToastUtils2.show(getApplication(), "删除失败")

                    }
                })
    }

    /**
     * Creating delResult also starts a page load with whatever pageIdx currently holds.
     */
    fun onDelResult(): LiveData<Boolean> {
        if (delResult == null) {
            delResult = MutableLiveData<Boolean>()
            loadAttachments()
        }
        return delResult!!
    }

    /**
     * 是否有更多数据
     */
    fun hasMoreData(): LiveData<Boolean> {
        if (!::hasMore.isInitialized) {
            hasMore = MutableLiveData<Boolean>()
        }
        return hasMore
    }

}
