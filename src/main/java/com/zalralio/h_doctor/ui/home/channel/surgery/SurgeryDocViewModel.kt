/*
 * Loads pages of surgery-channel documents and the list of selectable channels through Retrofit
 * and RxJava, and publishes the results through lazily created LiveData. getNewData resets the
 * page counter and feeds docListLiveData. loadMore requests the current page and feeds
 * docListMoreLiveData, and both paths advance the counter only after a full page. The matching
 * get…Data accessor must be called before a request completes, because the observers write through
 * a null-safe reference and drop results while the LiveData is still null. Each subscription's
 * Disposable is collected so onCleared can dispose those still active.
 */
package com.zalralio.h_doctor.ui.home.channel.surgery

import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.models.ChannelSurgeryChannelDocListResponse
import com.zalralio.h_doctor.models.ChannelSurgeryChannelListRequest
import com.zalralio.h_doctor.models.ChannelSurgeryChannelListResponse
import com.zalralio.h_doctor.models.ChannelSurgeryChannelListResponse.Vo
import com.zalralio.h_doctor.models.LYHRequest
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.ui.home.DocListResult
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.DocMultiEntityConverter

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SurgeryDocViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Serves both as the requested page size and as the threshold for deciding whether more pages
     * exist.
     */
    var pageSize = DeviceConfig.mockPageSize()
    /**
     * Zero-based page index sent with the next request, shared by getList and loadMore.
     */
    private var page = 0


    private var docListLiveData: MutableLiveData<Result<DocListResult>>? = null
    private var docListMoreLiveData: MutableLiveData<Result<DocListResult>>? = null
    private var channelsLiveData: MutableLiveData<List<Vo>>? = null
    /**
     * Gains one entry per subscription, and entries stay after their stream ends; onCleared
     * disposes only those not yet disposed.
     */
    private val disposables: MutableList<Disposable> = ArrayList()

    private fun getList(arguments: Bundle) {
        val request = ChannelSurgeryChannelListRequest()
        request.head = AppNavigator.getHead()
        // The channel id and display name come from the caller's Bundle; a missing id reads as 0.
        request.channelId = arguments.getInt("ARG_CHANNEL_FILTER_ID")
        request.sort = ChannelSurgeryChannelListRequest.Filter(page, pageSize)

        RetrofitClient.getApiService().getSurgeryDocList(request)
            .map {
                val list = it as ChannelSurgeryChannelDocListResponse
                // The literal default is used only when the Bundle has no name under this key.
                val title = arguments.getString("ARG_CHANNEL_FILTER_NAME", "未知")
                val multipleItems = ArrayList<DocMultiEntity>().apply {
                    // A fresh list ranks its items from 0, whereas loadMore starts from the count
                    // of items already shown.
                    val channelRank = 0
                    val moduleName = "feed流"
                    this.addAll(
                        DocMultiEntityConverter.convertMultiEntity(
                            DocMultiEntityConverter.setBuriedPointContentWithRank(channelRank, title, moduleName, list.docGroup.documents).toMutableList()
                        )
                    )
                }
                // hasMore is a guess from a full page: with pageSize 20, 20 converted items mean
                // true and 13 mean false. An exact multiple of the page size therefore costs one
                // extra request that returns an empty page.
                DocListResult(
                    hasMore = multipleItems.size == pageSize,
                    refreshCount = list.docGroup.refreshCount.toInt(),
                    list = multipleItems
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DocListResult> {
                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    Log.e(TAG, "${e.message}")
                    // A failure leaves page unchanged, so a retry asks for the same page again.
                    docListLiveData?.value = Result.failure(e)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: DocListResult) {
                    // The page advances only after a full page, so a short last page is never
                    // skipped past.
                    if (t.hasMore) {
                        page++
                    }
                    docListLiveData?.value = Result.success(t)
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Logs how many disposables were collected before disposing the active ones.
        Log.e(TAG, disposables.size.toString())
        disposables.filter { !it.isDisposed }
            .forEach { it.dispose() }
    }

    fun getChannels() {
        val request = LYHRequest()
        request.head = AppNavigator.getHead()
        request.path = "/api/integrate/getSurgeryDocChooseChannels"
        RetrofitClient.getApiService().getSurgeryDocChooseChannels(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ChannelSurgeryChannelListResponse> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "${e.message}")
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: ChannelSurgeryChannelListResponse) {
                    // A synthetic channel with id 0 is placed first, ahead of the server channels;
                    // a null vo list yields only this entry.
                    val pseudoChannel = Vo().apply {
                        id = 0
                        name = "全部"
                    }
                    val list = ArrayList<Vo>()
                        .apply {
                            addAll(t.vo ?: emptyList())
                            add(0, pseudoChannel)
                        }
                    channelsLiveData?.value = list
                }
            })
    }

    /**
     * Created on first call, and the same instance is returned afterwards.
     */
    fun getChannelsData(): LiveData<List<Vo>> {
        if (channelsLiveData == null) {
            channelsLiveData = MutableLiveData()
        }
        return channelsLiveData!!
    }

    fun getDocListData(): LiveData<Result<DocListResult>> {
        if (docListLiveData == null) {
            docListLiveData = MutableLiveData()
        }
        return docListLiveData!!
    }

    fun getDocListMoreData(): LiveData<Result<DocListResult>> {
        if (docListMoreLiveData == null) {
            docListMoreLiveData = MutableLiveData()
        }
        return docListMoreLiveData!!
    }

    /**
     * Resetting to page 0 before getList makes a refresh always start from the first page.
     */
    fun getNewData(arguments: Bundle) {
        page = 0
        getList(arguments)
    }


    /**
     * itemCount is the number of items already shown and is used as the starting rank for the new
     * page; null counts as 0.
     */
    fun loadMore(arguments: Bundle, itemCount: Int?) {
        val request = com.zalralio.h_doctor.models.ChannelSurgeryChannelListRequest()
        request.head = AppNavigator.getHead()
        request.channelId = arguments.getInt("ARG_CHANNEL_FILTER_ID")
        request.sort = ChannelSurgeryChannelListRequest.Filter(page, pageSize)

        RetrofitClient.getApiService().getSurgeryDocList(request)
            .map {
                val list = it as ChannelSurgeryChannelDocListResponse
                val rank = itemCount ?: 0
                val title = arguments.getString("ARG_CHANNEL_FILTER_NAME", "未知")
                val multipleItems = ArrayList<DocMultiEntity>().apply {
                    val channelRank = rank
                    val moduleName = "feed流"
                    this.addAll(
                        DocMultiEntityConverter.convertMultiEntity(
                            DocMultiEntityConverter.setBuriedPointContentWithRank(channelRank, title, moduleName, list.docGroup.documents).toMutableList()
                        )
                    )
                }
                DocListResult(
                    hasMore = multipleItems.size == pageSize,
                    refreshCount = 0,
                    list = multipleItems
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DocListResult> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "${e.message}")
                    // Load-more errors go to their own LiveData so a failed append does not
                    // replace the first-page result.
                    docListMoreLiveData?.value = Result.failure(e)
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: DocListResult) {
                    if (t.hasMore) {
                        page++
                    }
                    docListMoreLiveData?.value = Result.success(t)
                }
            })
    }

    companion object {
        private const val TAG = "SurgeryDocVM"
    }

}
