/*
 * Fetches the collected LYHChemoBookPlanInfo items over HTTPS and exposes them as one flat
 * LiveData list, with error, delete-outcome and paging signals alongside. The response arrives
 * grouped, and handleCollectList flattens the groups and tags each plan with its group's title.
 * There is no paging: onRefresh or the first observeList call loads the whole list, and every
 * response forces hasMore to false. Deletions use a Retrofit call whose subscription is kept in
 * disposables and disposed in onCleared.
 */
package com.zalralio.h_doctor.ui.mycollections

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.angcyo.dsladapter.nowTime
import com.zalralio.h_doctor.models.LYHChemoBookPlanInfo
import com.zalralio.h_doctor.models.LYHGetChemoBookPlanCollectListRequest
import com.zalralio.h_doctor.models.LYHGetChemoBookPlanCollectListResponse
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

class ChemoBookCollectionViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var error: MutableLiveData<Long>
    private val disposables = mutableListOf<Disposable>()
    var channelId: Int? = null
    private var delResult: MutableLiveData<Boolean>? = null
    lateinit var list: MutableLiveData<List<LYHChemoBookPlanInfo>>
    private lateinit var hasMore: MutableLiveData<Boolean>

    fun onRefresh() {//加载化疗方案
        loadCollectList()
    }

    private fun loadCollectList() {
        val req = LYHGetChemoBookPlanCollectListRequest()
        req.head = AppNavigator.getHead()
        req.identityType = 1
        HttpsRequestUtils.postJson(req) { code, json, obj ->
            handleCollectList(code, json, obj)
        }
    }

    /**
     * A transport failure (code != 0) and a non-zero ack both take the error branch. For example,
     * groups of 2 and 3 plans give a five-item list, and each plan carries the tumorTitle of its
     * own group. list, error and hasMore must be created through their getters before a response
     * arrives.
     */
    private fun handleCollectList(code: Int, json: String, err: JSONObject?) {
        val res = if (code == 0) JSON.parseObject(json, LYHGetChemoBookPlanCollectListResponse::class.java) else null///结果
        if (res != null && res.responseStatus.ack == 0) {
            if (res.groups.isNotEmpty()) {
                val tempList = mutableListOf<LYHChemoBookPlanInfo>()
                res.groups.forEach { group ->
                    group.plans.forEach {
                        it.parentCatalogTitle = group.tumorTitle
                    }
                    tempList.addAll(group.plans)
                }
                list.value = tempList
            } else {
                list.value = emptyList()
            }

        } else {
            error.value = nowTime()
            ToastUtils2.show(getApplication(), "请求失败,请稍后再试")
        }
        // Set after both success and failure, so the view always sees that no further page exists.
        hasMore.value = false
    }

    fun observeList(): LiveData<List<LYHChemoBookPlanInfo>> {
        if (!::list.isInitialized) {
            list = MutableLiveData()
            loadCollectList()
        }

        return list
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
     * onNext posts the ack to delResult if it exists and shows a toast, then onComplete reloads
     * the whole list. onError only shows a toast.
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
     * Creating delResult also reloads the list.
     */
    fun onDelResult(): LiveData<Boolean> {
        if (delResult == null) {
            delResult = MutableLiveData<Boolean>()
            loadCollectList()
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
