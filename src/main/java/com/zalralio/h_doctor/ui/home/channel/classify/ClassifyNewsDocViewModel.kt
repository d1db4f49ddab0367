/*
 * Loads one channel's document feed in pages and publishes each result as a Result on LiveData,
 * with separate streams for refresh and load-more. getNewData resets paging and fetches page 0.
 * loadMore fetches the current page only once an earlier response was full. Each network call maps
 * the response on the IO scheduler, delivers on the main thread, and advances the shared page
 * counter when hasMore is true. Every subscription is tracked so onCleared can dispose what is
 * still running.
 */
package com.zalralio.h_doctor.ui.home.channel.classify

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.models.CommonChannelDocListResponse
import com.zalralio.h_doctor.models.LYHGetCommonChannelListRequest
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.ui.home.DocListResult
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.util.DocMultiEntityConverter
import com.zalralio.h_doctor.util.AppNavigator
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ClassifyNewsDocViewModel(application: Application) : AndroidViewModel(application) {
  /**
   * Next page to request. It is 0 until a full page arrives, and loadMore stays idle while it is
   * 0.
   */
  private var page: Int = 0
  private var pageSize: Int = DeviceConfig.mockPageSize()

  /**
   * Collects every subscription from both loaders for disposal in onCleared; entries are never
   * removed.
   */
  private val disposables = mutableListOf<Disposable>()

  /**
   * Created lazily by the getters below. Until the getter is read, results posted through the safe
   * call are dropped.
   */
  private var docList: MutableLiveData<Result<DocListResult>>? = null
  private var docListMore: MutableLiveData<Result<DocListResult>>? = null

  /**
   * The bundle must carry ARG_CHANNEL_FILTER_ID and may carry ARG_CHANNEL_FILTER_NAME, which falls
   * back to a default name.
   */
  private fun getList(it: Bundle) {
    val request = LYHGetCommonChannelListRequest()
    request.head = AppNavigator.getHead()
    request.channelId = it.getInt("ARG_CHANNEL_FILTER_ID")
    request.filter = LYHGetCommonChannelListRequest.Filter(page, pageSize)
    RetrofitClient.getApiService()
        .getDocumentByChannelId(request)
        .map { _listResponse: CommonChannelDocListResponse ->
          val _list = mutableListOf<DocMultiEntity>()
          // Replaces a null document list with an empty one, so the converter and the size check
          // below never see null.
          _listResponse.documents ?: kotlin.run {
            _listResponse.documents = mutableListOf()
          }
          val name = it.getString("ARG_CHANNEL_FILTER_NAME", "未知")
          val list = DocMultiEntityConverter.setBuriedPointContent(
              name, "feed流",
              _listResponse.documents)
          _listResponse.documents = list

          _list.addAll(DocMultiEntityConverter.convertMultiEntity(list))
          // hasMore means a full page arrived; for example, with pageSize 20, 20 documents set it
          // true and 19 set it false.
          return@map DocListResult(
              _listResponse.documents.size >= pageSize,
              _listResponse.refreshCount,
              list = _list)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : Observer<DocListResult> {
          override fun onComplete() {
          }

          override fun onSubscribe(d: Disposable) {
            disposables.add(d)
          }

          override fun onNext(t: DocListResult) {
            // Advancing only on a full page makes the next loadMore request the following page. A
            // short page leaves page unchanged.
            if (t.hasMore) ++page
            docList?.value = Result.success(t)
          }

          override fun onError(e: Throwable) {
            docList?.value = Result.failure(e)
          }
        })
  }

  /**
   * Reading this creates and keeps the backing LiveData, so an observer should subscribe before
   * getNewData to receive the first result.
   */
  val docListData: LiveData<Result<DocListResult>>
    get() = docList ?: MutableLiveData<Result<DocListResult>>()
        .also { docList = it }

  val docListMoreData: LiveData<Result<DocListResult>>
    get() = docListMore ?: MutableLiveData<Result<DocListResult>>()
        .also { docListMore = it }

  /**
   * Disposes only the subscriptions that are not already disposed.
   */
  override fun onCleared() {
    super.onCleared()
    disposables.forEach {
      if (it.isDisposed == false) it.dispose()
    }
  }

  /**
   * Resets paging so this load and later loadMore calls start from the first page.
   */
  fun getNewData(arguments: Bundle) {
    page = 0
    getList(arguments)
  }

  /**
   * @param [arguments] 必须有如下参数
   * ARG_CHANNEL_FILTER_ID
   * ARG_CHANNEL_FILTER_NAME 用于打点时
   */
  fun loadMore(arguments: Bundle, itemCount: Int?) {
    // A page of 0 means no full page has arrived since the last reset, so there is nothing more to
    // request.
    if (page > 0) {
      val request = LYHGetCommonChannelListRequest()
      request.head = AppNavigator.getHead()
      request.channelId = arguments.getInt("ARG_CHANNEL_FILTER_ID")
      request.filter = LYHGetCommonChannelListRequest.Filter(page, pageSize)
      RetrofitClient.getApiService()
          .getDocumentByChannelId(request)
          .map { _listResponse: CommonChannelDocListResponse ->
            val list = mutableListOf<DocMultiEntity>()
            // A null itemCount counts as 0 and is passed as the rank offset for this page's
            // documents.
            val count = itemCount ?: 0
            val name = arguments.getString("ARG_CHANNEL_FILTER_NAME", "未知")
            _listResponse.documents ?: kotlin.run {
              _listResponse.documents = mutableListOf()
            }
            _listResponse.documents = DocMultiEntityConverter.setBuriedPointContentWithRank(
                count,
                name,
                "feed流",
                _listResponse.documents)

            list.addAll(
                DocMultiEntityConverter.convertMultiEntity(_listResponse.documents))
            // Load-more results always carry a refresh count of 0; only the first-page load
            // reports the server's count.
            return@map DocListResult(
                _listResponse.documents.size >= pageSize,
                0,
                list = list)
          }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : Observer<DocListResult> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
              disposables.add(d)
            }

            override fun onNext(t: DocListResult) {
              if (t.hasMore) ++page
              docListMore?.value = Result.success(t)
            }

            override fun onError(e: Throwable) {
              docListMore?.value = Result.failure(e)
            }
          })
    } else {
      // Emits an empty success with hasMore false instead of an error, so observers can end their
      // load-more state.
      docListMore?.value = Result.success(
          DocListResult(false, 0, mutableListOf()))
    }
  }

  companion object {
    private val TAG = "ClassifyNewsVM"
  }
}
