/*
 * Fetches the week-top document list through Retrofit and RxJava and publishes it as a `Result` in
 * a LiveData for the list screen. `getList` builds the request, maps the first document group into
 * tracked multi-type list entities on the IO thread, and posts success or failure on the main
 * thread. `getDocListData` must run before `getNewData`, because results are written through a
 * nullable LiveData and are silently dropped while it is still null. Every subscription is kept so
 * that `onCleared` can dispose whatever is still running.
 */
package com.zalralio.h_doctor.ui.home.channel.weektop

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalralio.h_doctor.models.GetTopListRequest
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.ui.home.DocListResult
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.util.DocMultiEntityConverter
import com.zalralio.h_doctor.util.AppNavigator
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * 周上榜列表viewModel
 */
class WeekTopDocViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "WeekTopDocVM"
    }

    /**Rx请求*/
    private val disposables = ArrayList<Disposable>()

    private var pageIndex = 0
    private var pageSize = 20

    private var docListLiveData: MutableLiveData<Result<DocListResult>>? = null

    private fun getList(bundle: Bundle) {
        /**
         * 封装请求参数
         */
        val request = GetTopListRequest().apply {
            head = AppNavigator.getHead()
            // Neither field is reassigned in this class, so each call asks for page 0 with 20
            // items.
            filter = GetTopListRequest.Filter(pageIndex, pageSize)
        }

        /**
         * 封装Observable
         */
        val observable =
            RetrofitClient.getApiService()
                .getTopList(request)
        observable
            .map { _list ->
                val resultList = ArrayList<DocMultiEntity>()
                if (_list.documents == null) {
                    _list.documents = arrayListOf()
                }
                //塞入埋点点位信息
                val sourcePage = bundle.getString(WeekTopFragment.KEY_CHANNEL_FILTER_NAME, "未知")
                // Only the first group is used: its documents become the list, and its
                // `refreshCount` goes into the result below.
                val model = _list.docGroups[0]
                // Rank numbering starts from 0, and each item is tagged with the source page and
                // the "feed流" label. The returned list replaces `_list.documents` and is the list
                // that gets converted.
                val list = DocMultiEntityConverter.setBuriedPointContentWithRank(
                    0,
                    sourcePage,
                    "feed流",
                    model.documents
                )
                _list.documents = list
                resultList.addAll(DocMultiEntityConverter.convertWeekTopMultiEntity(list))
                DocListResult(
                    false,
                    _list.docGroups[0].refreshCount.toInt(),
                    resultList
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DocListResult> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                    // The disposable is stored so that `onCleared` can cancel a request that is
                    // still in flight.
                    disposables.add(d)
                }

                override fun onNext(result: DocListResult) {
                    this@WeekTopDocViewModel.docListLiveData?.value = Result.success(result)
                }

                override fun onError(e: Throwable) {
                    // Network errors and exceptions thrown inside `map` both end up here as a
                    // failure `Result`.
                    this@WeekTopDocViewModel.docListLiveData?.value = Result.failure(e)
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing on clear stops pending callbacks from writing into a ViewModel whose owner has
        // gone.
        disposables.forEach {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    /**
     * 周上榜列表数据
     */
    fun getDocListData(): LiveData<Result<DocListResult>> {
        // The LiveData is created lazily, and later calls return the same instance, so every
        // observer sees the same stream.
        if (docListLiveData == null) {
            docListLiveData = MutableLiveData()
        }
        return docListLiveData!!
    }

    /**
     * 刷新请求列表数据
     */
    fun getNewData(arguments: Bundle) {
        getList(arguments)
    }
}
