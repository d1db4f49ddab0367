/*
 * Backs the recommend channel's home screen by loading banner ads, a quick-navigation menu,
 * capsule ads and a paged document feed. Each part is first served from NaviFragmentCache, and the
 * network is called when its cache entry is empty. Screens must call the LiveData getters before
 * getDataCache, because setters on holders that do not exist yet silently drop the value. After
 * that, getNewData serves pull-to-refresh and loadMore fetches further pages. getList zips three
 * API calls into one ordered DocListResult, network results are written back to the cache under
 * fixed keys, and onCleared cancels tagged requests and disposes every Rx subscription.
 */
package com.zalralio.h_doctor.ui.home.channel.recommend

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ScreenUtils
import com.zalralio.h_doctor.AppConfig
import com.zalralio.h_doctor.PreferenceStore
import com.zalralio.h_doctor.bean.SilenceLoginEvent
import com.zalralio.h_doctor.constant.DeviceConfig
import com.zalralio.h_doctor.constant.PreferenceKeys
import com.zalralio.h_doctor.models.AppMenuResponse
import com.zalralio.h_doctor.models.CommonChannelDocListResponse
import com.zalralio.h_doctor.models.LYHAdvertisement
import com.zalralio.h_doctor.models.LYHGetStartupAdvertiseRequest
import com.zalralio.h_doctor.models.LYHGetStartupAdvertiseResponse
import com.zalralio.h_doctor.models.LYHHardware
import com.zalralio.h_doctor.models.LYHRequest
import com.zalralio.h_doctor.models.PeerInfoListRequest
import com.zalralio.h_doctor.models.PeerInfoListResponse
import com.zalralio.h_doctor.models.RecommendListRequest
import com.zalralio.h_doctor.models.RecommendTopRequest
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.rx.RetrofitClient
import com.zalralio.h_doctor.ui.base.BannerRequest
import com.zalralio.h_doctor.ui.home.DocListResult
import com.zalralio.h_doctor.ui.home.DocMultiEntity
import com.zalralio.h_doctor.ui.home.provider.PeerProvider
import com.zalralio.h_doctor.util.BaseCache
import com.zalralio.h_doctor.util.DocMultiEntityConverter
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.GsonUtils
import com.zalralio.h_doctor.util.NaviFragmentCache
import de.greenrobot.event.EventBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * Survives configuration changes as an AndroidViewModel, so pageNumber and the cached holders
 * persist while the screen is rebuilt.
 */
class RecommendDocViewModel (application: Application): AndroidViewModel(application) {

    /**
     * Page index sent with feed requests. getNewData resets it to 0, and it only advances when a
     * response reports hasMore, so a short page makes the next loadMore ask for the same index
     * again.
     */
    private var pageNumber = 0
    /**
     * These holders stay null until their getter is called. Every setValue on them uses a safe
     * call, so results arriving earlier are discarded.
     */
    private var quickNaviData: MutableLiveData<List<AppMenuResponse.Menu>>? = null
    private var bannerData : MutableLiveData<List<LYHAdvertisement>>? = null
    private var docListData : MutableLiveData<Result<DocListResult>>? = null
    private var docListMoreData : MutableLiveData<Result<DocListResult>>? = null
    private var refreshType = 0//0默认，1，第一次进来，2，下拉刷新
    /**
     * Serves both as the requested page size and as the threshold for hasMore: a response counts
     * as having more only when its feed size equals this exactly.
     */
    private var pageSize =  DeviceConfig.mockPageSize()
    /**
     * Emits 2 once a pull-to-refresh list load finishes, whether it succeeded or failed, so the
     * screen can stop its refresh indicator.
     */
    private val refreshCompleteTypeData: MutableLiveData<Int> = MutableLiveData(0)
    private val capsuleBannerData: MutableLiveData<List<LYHAdvertisement>> = MutableLiveData()
    /**
     * Collects the subscription of every getList and loadMore call so onCleared can dispose any
     * still running.
     */
    private val disposables :MutableList<Disposable> = ArrayList() 

    /**
     * Holds raw JSON under the keys recommend90, appmenu, banner and capsulebanner, which the
     * loadCached methods read back.
     */
    private val cache: NaviFragmentCache? =
        NaviFragmentCache()


    companion object {
        private const val TAG = "RecommendDocViewModel"
    }

    override fun onCleared() {
        super.onCleared()
        
        // The tag must match the one passed to HttpsRequestUtils.get in doShowNewFuncTip for that
        // request to be cancelled.
        HttpsRequestUtils.cancelRequestWithTag("RecommendDocViewModel")
        
        for (disposable in disposables) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    /**
     * Does nothing while the stored click state is 0. Otherwise it fetches the server's intro
     * version: if that is newer than the stored one, it stores the version, resets the click state
     * to 0 and re-emits the menu so the tip shows again. Example: stored 3, server 4 stores 4;
     * server 3 changes nothing.
     */
    fun doShowNewFuncTip() {
        val state: Int = PreferenceStore.getInt(PreferenceKeys.NAVI_NEW_FUNC_CLICK_STATE_KEY)
        if (state == 0) return

        HttpsRequestUtils.get("RecommendDocViewModel", AppConfig.prefixPath + "app_IntroductionUpdate") { errorcode, msg, _ ->

            if (errorcode == 0) {
                val `object`: com.alibaba.fastjson.JSONObject? =
                    JSON.parseObject(msg)
                // fastjson's getIntValue yields 0 for a missing key, so the value is only null
                // when parsing itself returned null.
                val versionNum: Int? = `object`?.getIntValue("versionNum")
                if (versionNum != null) {
                    if (versionNum > PreferenceStore.getInt(
                            PreferenceKeys.NEW_FUN_TIP_VERSION_CODE_KEY
                        )
                    ) {
                        PreferenceStore.setSInt(
                            PreferenceKeys.NEW_FUN_TIP_VERSION_CODE_KEY,
                            versionNum
                        )
                        PreferenceStore.setSInt(
                            PreferenceKeys.NAVI_NEW_FUNC_CLICK_STATE_KEY,
                            0
                        )

                        // Setting the same list again still notifies observers, which makes the
                        // menu redraw with the new tip state.
                        val ld: List<AppMenuResponse.Menu>? = quickNaviData?.value
                        quickNaviData?.value = ld
                    }
                }
            }
        }
    }


    fun getBanner(): LiveData<List<LYHAdvertisement>> {
        if (bannerData == null) {
            bannerData = MutableLiveData()
        }


        return bannerData!!
    }


    fun getCapsuleBannerData(): LiveData<List<LYHAdvertisement>> {
        return capsuleBannerData
    }


    /**
     * Each loader emits cached data when present and otherwise falls back to its network request.
     * For the doc list, that fallback goes through getList with refreshType 1.
     */
    fun getDataCache(arguments: Bundle) {


        loadCachedBanner()

        loadCachedAppMenu()

        loadCachedDocList(arguments)


        loadCachedCapsuleBanner()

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
     * Builds the first feed page from three calls: sticky documents for the channel, the feed
     * (with recommended documents), and peer info. The result goes to docListData and is cached as
     * recommend90.
     */
    @SuppressLint("CheckResult")
    fun getList(arguments: Bundle) {

        val request1 = RecommendTopRequest()
        request1.head = AppNavigator.getHead()
        // Only the sticky request is filtered by channel. The feed and peer requests carry no
        // channel id.
        request1.channelId = arguments.getInt("ARG_CHANNEL_FILTER_ID")


        val request3 = RecommendListRequest()
        request3.head = AppNavigator.getHead()
        // Set to 1 for the first page here, so recommended documents come back. loadMore sends 0.
        request3.loadRecommendDoc = 1
        request3.filter = RecommendListRequest.Filter(pageNumber, pageSize)

        val request2 = PeerInfoListRequest()
        request2.head = AppNavigator.getHead()
        // Peer info is always requested as page 0 with 20 entries, whatever pageNumber is.
        request2.filter = PeerInfoListRequest.Filter(0, 20)

        val recommendDocList = RetrofitClient.getApiService().getRecommendDocList(request3)
        val recTopDocument = RetrofitClient.getApiService().getRecTopDocument(request1)
        val peerInfo = RetrofitClient.getApiService().getPeerInfo(request2)

        // zip emits only after all three calls emit. A failure in any one of them sends the whole
        // load to onError, with no partial list.
        Observable.zip(
            recTopDocument,
            recommendDocList,
            peerInfo,
            Function3<CommonChannelDocListResponse, CommonChannelDocListResponse, PeerInfoListResponse, DocListResult> { _top, _list, _peerInfos ->
                val entityList: MutableList<DocMultiEntity> =
                    ArrayList()

                // Guarantees a list for the converters and for feedSize, so a null feed becomes an
                // empty page with hasMore false unless pageSize is 0.
                if (_list.documents == null) {
                    _list.documents = ArrayList()
                }
                var feedSize = 0

                //非置顶数据
                run {
                    val channelName = arguments.getString("ARG_CHANNEL_FILTER_NAME","未知")
                    _list.documents = DocMultiEntityConverter.setBuriedPointContent(channelName, "feed流", _list.documents)
                    feedSize = _list.documents.size
                    if (_list.recommendDocuments != null) {
                        // Recommended documents go in front of the regular feed documents. They
                        // are not counted in feedSize for hasMore further down.
                        _list.documents.addAll(0, DocMultiEntityConverter.setBuriedPointContent(arguments.getString("ARG_CHANNEL_FILTER_NAME","未知"), "feed流", _list.recommendDocuments))
                    }

                    entityList.addAll(
                        DocMultiEntityConverter.convertMultiEntity(
                            _list.documents
                        )
                    )

                }

                // Sticky entries are inserted at index 0, ahead of recommended and feed entries,
                // before ads and peers are placed by index.
                run{
                    if((_top.documents?.size?:0) > 0) {
                        val channelName = arguments.getString("ARG_CHANNEL_FILTER_NAME","未知")
                        var hasEmbeddedResult =   _top.documents?.let {  DocMultiEntityConverter.setBuriedPointContent(channelName, "置顶位", it)?.toMutableList() }

                        hasEmbeddedResult?.let {
                            entityList.addAll(0, DocMultiEntityConverter.convertStickyEntity(it));
                        }
                    }
                }

                // Up to three ads are placed at indexes 6, 11 and 16. Each size check sees the
                // list grown by earlier inserts. Example: with 10 entries, the first ad goes to
                // index 6 (size 11), and the second is skipped because the size is under 12.
                if(_list.advertismentDocuments?.size?:0 > 0 ) {
                    val channelName = arguments.getString("ARG_CHANNEL_FILTER_NAME","未知")

                    var hasEmbeddedResult =   _list.advertismentDocuments?.let {  DocMultiEntityConverter.setBuriedPointContent(channelName, "广告位", it)?.toMutableList() }

                    hasEmbeddedResult?.let {
                        val adEntities = DocMultiEntityConverter.convertAdEntity(it)

                        if (adEntities.isNotEmpty() && entityList.size >=7) entityList.add(6, adEntities[0])
                        if (adEntities.size > 1 && entityList.size >=12) entityList.add(11, adEntities[1])
                        if (adEntities.size > 2 && entityList.size >=17) entityList.add(16, adEntities[2])
                    }
                }


                //病友信息加入到列表里
                PeerProvider.cache.clearAll()

                // Peer entries are inserted as one block at index 7, and only when more than 8
                // entries exist after ads are placed. An empty or null peer list adds nothing.
                if (
                    _peerInfos.peerInfoVos != null
                    &&
                    !_peerInfos.peerInfoVos.isEmpty()
                    && entityList.size > 8
                ) {
                    var peerInfoMultiData : List<DocMultiEntity>  = DocMultiEntityConverter.convertPeerMultiEntity(_peerInfos.peerInfoVos);
                    entityList.addAll(7, peerInfoMultiData)
                }

                // Ranking runs after sticky, ad and peer insertion but before live entries are
                // prepended, so live entries are not passed through it.
                val rankedList = DocMultiEntityConverter.setBuriedPointContentRank(entityList).toMutableList()

                if(_list.liveInfo != null && _list.liveInfo.liveDocs != null && _list.liveInfo.liveDocs.isNotEmpty()) {
                    val liveDocMultiEntities = DocMultiEntityConverter.convertLiveMultiEntity(_list.liveInfo.liveDocs)
                    rankedList.addAll(0, liveDocMultiEntities)
                }

                // hasMore compares only the regular feed count with pageSize. Example: pageSize
                // 20, 20 feed docs and 3 recommended gives true; 19 feed docs gives false.
                DocListResult(feedSize == pageSize, _list.refreshCount, rankedList)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DocListResult> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(docListResult: DocListResult) {
                    // Advancing here, after a full page, is what lets loadMore request the
                    // following page.
                    if (docListResult.hasMore==true) pageNumber ++

                    docListData?.setValue(Result.success(docListResult))
                    // The cached copy is read back by loadCachedDocList on the next getDataCache.
                    cache?.saveData(JSON.toJSONString(docListResult), "recommend90")

                    // Only a pull-to-refresh (refreshType 2) signals completion; a first load with
                    // refreshType 1 does not.
                    if (refreshType == 2) setRefreshCompleteType(2)

                }

                override fun onError(e: Throwable) {
                    val status: String = e.message ?: ""
                    docListData?.setValue(Result.failure(e))

                    // Completion is signalled on failure too, so the refresh indicator does not
                    // keep spinning.
                    if (refreshType == 2) setRefreshCompleteType(2)

                }

            })


    }

    /**
     * Resets paging, then starts the banner, menu and capsule requests alongside the list.
     * refreshType is set before getList so its callbacks emit the refresh-complete signal.
     */
    fun getNewData(arguments: Bundle) {

        pageNumber = 0

        requestBanner()


        requestAppMenu()


        requestCapsuleBanner()

        refreshType = 2
        getList(arguments)
    }

    fun getQuickNaviData(): LiveData<List<AppMenuResponse.Menu>> {
        if (quickNaviData == null) {
            quickNaviData = MutableLiveData()
        }


        return quickNaviData!!
    }

    fun getRefreshCompleteType(): LiveData<Int> {
        return refreshCompleteTypeData
    }

    /**
     * Lets the screen know whether getDataCache will paint a feed from cache or fall through to a
     * network load.
     */
    fun hasCacheList(): Boolean {
        return cache?.hasCache("recommend90")?:false
    }

    /**
     * Fetches the next feed page without sticky, ad, peer or live entries and posts it to
     * docListMoreData. It neither caches the page nor touches refreshCompleteTypeData.
     */
    fun loadMore(arguments: Bundle, itemCount: Int?) {
        val request3 = RecommendListRequest()
        request3.head = AppNavigator.getHead()
        request3.loadRecommendDoc = 0
        request3.filter = RecommendListRequest.Filter(pageNumber, pageSize)

        RetrofitClient.getApiService().getRecommendDocList(request3)
            .map { _listResponse ->
                val entityList: MutableList<DocMultiEntity> =
                    ArrayList()

                //非置顶数据
                run {
                    val channelName = arguments.getString("ARG_CHANNEL_FILTER_NAME","未知")
                    // itemCount is the rank offset for the new entries. Example: 25 items already
                    // shown makes ranking start at 25; null starts at 0.
                    var start = itemCount ?: 0
                    _listResponse.documents = DocMultiEntityConverter.setBuriedPointContentWithRank(start, channelName, "feed流", _listResponse.documents)

                    entityList.addAll(
                        DocMultiEntityConverter.convertMultiEntity(
                            _listResponse.documents
                        )
                    )
                }


                // refreshCount is fixed at 0 for appended pages.
                DocListResult(_listResponse.documents.size == pageSize, 0, entityList)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<DocListResult> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(docListResult: DocListResult) {
                    if (docListResult.hasMore==true) pageNumber ++

                    docListMoreData?.setValue(Result.success(docListResult))

                }

                override fun onError(e: Throwable) {
                    val status: String = e.message ?: ""
                    docListMoreData?.setValue(Result.failure(e))

                }

            })
    }

    /**
     * Public so the screen can reset the signal, for example back to 0 after handling a
     * completion.
     */
    fun setRefreshCompleteType(type: Int) {
        refreshCompleteTypeData.value=type
    }

    /**
     * 取应用的快捷导航
     *
     */
    private fun requestAppMenu() {//快捷导航

        val request = LYHRequest()
        request.head = AppNavigator.getHead()
        // Sent through postJson with no request tag, so onCleared's tag-based cancel does not
        // cover it.
        request.path = "/api/menu/getAppMenu"
        HttpsRequestUtils.postJson(request) { errorcode, msg, _ ->
            if (errorcode == 0) {
                val menuResponse: AppMenuResponse? = JSON.parseObject(
                    msg,
                    AppMenuResponse::class.java
                )
                // ack 0 is treated as success. Only then is the raw response cached, so the cached
                // path parses exactly what the network returned.
                if (menuResponse != null && menuResponse.responseStatus.ack.toInt() == 0) {

                    cache?.saveData(msg, "appmenu")

                    quickNaviData?.setValue(menuResponse.menus)
                }
            }

        }
    }


    /**
     * 获取缓存的快捷导航
     *
     */
    @SuppressLint("CheckResult")
    private fun loadCachedAppMenu() {
        if (cache == null) return
        val appMenuCache = cache.getData("appmenu")

        // TextUtils.isEmpty is true for both null and "", and either one triggers a network
        // request.
        if (!TextUtils.isEmpty(appMenuCache)) {
            val menuResponse: AppMenuResponse? = JSON.parseObject(
                appMenuCache,
                AppMenuResponse::class.java
            )
            if (menuResponse != null && menuResponse.responseStatus.ack.toInt() == 0) {
                quickNaviData?.setValue(menuResponse.menus)
            }
        } else {

            requestAppMenu()

        }
    }

    /**
     * 取首页banner广告
     *
     */
    private fun requestBanner() {//banner


        val request = LYHGetStartupAdvertiseRequest()
        request.head = AppNavigator.getHead()
        val hardware = LYHHardware()
        // Screen dimensions are sent as the hardware field of the advertise request.
        hardware.height = ScreenUtils.getScreenHeight()
        hardware.width = ScreenUtils.getScreenWidth()
        request.hardware = hardware
        request.head = AppNavigator.getHead()
        HttpsRequestUtils.postJson(request) { errorcode, msg, _ ->
            if (errorcode == 0) {
                val docTeamData: LYHGetStartupAdvertiseResponse? =
                    JSON.parseObject(
                        msg,
                        LYHGetStartupAdvertiseResponse::class.java
                    )
                // ack 1 with errorcode 12 posts a SilenceLoginEvent instead of updating the
                // banner. Other failures leave the banner unchanged.
                if (docTeamData != null && docTeamData.responseStatus.ack.toInt() == 0) {

                    cache?.saveData(msg, "banner")

                    // An empty mainpage clears the banner here, whereas the cached path emits
                    // nothing for an empty list.
                    if (docTeamData.mainpage.size > 0) {
                        bannerData?.setValue(docTeamData.mainpage)
                    } else {

                        bannerData?.setValue(emptyList())

                    }
                } else if (docTeamData != null && 1 == docTeamData.responseStatus.ack.toInt() && 12 == docTeamData.responseStatus.errorcode.toInt()) {
                    //请求banner时静默失败
                    EventBus.getDefault().post(SilenceLoginEvent())
                }

            }

        }
    }

    /**
     * 获取缓存的banner广告
     *
     */
    @SuppressLint("CheckResult")
    private fun loadCachedBanner() {
        val bannerCache = cache?.getData("banner")
        if (!TextUtils.isEmpty(bannerCache)) {


            val docTeamData: LYHGetStartupAdvertiseResponse? =
                JSON.parseObject(
                    bannerCache,
                    LYHGetStartupAdvertiseResponse::class.java
                )
            if (docTeamData != null && docTeamData.responseStatus.ack.toInt() == 0) {
                // Only a non-empty cached mainpage is emitted. An empty cached list leaves the
                // banner holder untouched and does not request the network.
                if (docTeamData.mainpage.size > 0) {
                    bannerData?.setValue(docTeamData.mainpage)
                }
            }
        } else {

            requestBanner()

        }
    }

    /**
     * 获取缓存的胶囊列表广告
     *
     */
    @SuppressLint("CheckResult")
    private fun loadCachedCapsuleBanner() {
        if (cache == null) return
        val bannerCache = cache.getData("capsulebanner")

        if (!TextUtils.isEmpty(bannerCache)) {

            val docTeamData: LYHGetStartupAdvertiseResponse? =
                JSON.parseObject(
                    bannerCache,
                    LYHGetStartupAdvertiseResponse::class.java
                )
            // The safe-call chain turns a null response or status into a mismatch, so nothing is
            // emitted.
            if (docTeamData?.responseStatus?.ack?.toInt() == 0) {
                capsuleBannerData?.setValue(docTeamData.ads)
            }
        } else {

            requestCapsuleBanner()

        }
    }

    /**
     * 获取缓存的首页文档列表
     *
     */
    @SuppressLint("CheckResult")
    private fun loadCachedDocList(arguments: Bundle) {
        val recommendCache = cache?.getData("recommend90")

        if (!TextUtils.isEmpty(recommendCache)) {
            // A cached page reporting hasMore advances pageNumber, so the first loadMore continues
            // after the cached page rather than repeating it.
            GsonUtils.fromJson(recommendCache, DocListResult::class.java)?.let{ it ->
                if (it.hasMore==true) pageNumber ++

                it.refreshCount = -1 //特殊标记这是本地加载来的数据

                docListData?.setValue(Result.success(it))
            }
        } else {
            // With no cached feed, the list loads from the network as a first entry, which does
            // not emit refresh-complete.
            refreshType = 1
            getList(arguments)
        }
    }

    /**
     * 取首页胶囊广告
     *
     */
    private fun requestCapsuleBanner() {
        val request = BannerRequest()
        request.head = AppNavigator.getHead()
        request.path = "/api/ad/getAds"
        request.type = 29

        HttpsRequestUtils.postJson(request) { errorcode, msg, _ ->
            if (errorcode == 0) {
                val docTeamData: LYHGetStartupAdvertiseResponse? =
                    JSON.parseObject(
                        msg,
                        LYHGetStartupAdvertiseResponse::class.java
                    )
                if (docTeamData?.responseStatus?.ack?.toInt() == 0) {
                    capsuleBannerData?.setValue(docTeamData.ads)

                    cache?.saveData(msg, "capsulebanner")
                }else{
                    // On a non-success ack the capsule ads are cleared and the cache is emptied,
                    // so the next getDataCache requests them again. A transport error (errorcode
                    // not 0) changes neither.
                    capsuleBannerData?.setValue(emptyList())

                    cache?.saveData("", "capsulebanner")
                }

            }

        }
    }

}
