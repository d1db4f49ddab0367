/*
 * Holds the state behind the case list screen: banner ads, vertically scrolling top cases and the
 * case channel tabs. It also carries UI signals for refresh, refresh finished, error, app bar
 * expansion and tab switching, plus a saved scroll offset. Each LiveData is created lazily by its
 * getter. For banner, top cases and channels, the first getter call also emits any cached JSON
 * from the shared companion cache; banner and top cases are then fetched over the network and
 * stored back on success. Setters and signal methods write through safe calls, so they do nothing
 * until the matching getter has run once, and every request is posted under this instance's tag.
 */
package com.zalralio.h_doctor.ui.caselist

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.angcyo.dsladapter.nowTime
import com.zalralio.h_doctor.models.LYHAdvertisement
import com.zalralio.h_doctor.models.LYHGetStartupAdvertiseResponse
import com.zalralio.h_doctor.models.LYHRequest
import com.zalralio.h_doctor.models.UserChannelResponse
import com.zalralio.h_doctor.models.UserLearnChannelResponse
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.base.BannerRequest
import com.zalralio.h_doctor.util.AppNavigator
import java.util.UUID
class CaseListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The random UUID keeps the tag cancelled in onCleared from being shared with another instance
     * of this view model.
     */
    private val requestTag = "$TAG-${UUID.randomUUID()}"

    /**
     * Because the cache lives in the companion object, one instance is shared by every
     * CaseListViewModel for the life of the process.
     */
    companion object {
        const val TAG = "CaseListVM"

        //先加载缓存数据，在刷新
        val cache = CaseListCache()
    }

    /**
     * The Long streams carry a value from nowTime() as a signal rather than data, and observers
     * react to each new emission.
     */
    private var error: MutableLiveData<Long>? = null
    private var refresh: MutableLiveData<Long>? = null
    private var finishRefresh: MutableLiveData<Long>? = null
    private var banner: MutableLiveData<List<LYHAdvertisement>>? = null
    private var topCase: MutableLiveData<List<LYHAdvertisement>>? = null
    private var channelsData: MutableLiveData<List<UserLearnChannelResponse.UserChannelVosItem>>? = null
    private var expand: MutableLiveData<Boolean>? = null

    private var switchTab: MutableLiveData<Boolean>? = null

    /**
     * This is a plain field, not LiveData: it keeps the app bar offset only while this view model
     * lives, and nothing observes its changes.
     */
    private var verticalOffset = 0

    //是否展开
    fun onExpandAppBarLayout(): LiveData<Boolean> {
        if (expand == null) {
            expand = MutableLiveData()
        }
        return expand!!
    }

    fun setExpand(expand: Boolean) {
        // Because of the safe call, if onExpandAppBarLayout has not yet created the LiveData, the
        // value is dropped and not stored.
        this.expand?.value = expand
    }

    //切换到指定tag
    fun onSwitchTab(): LiveData<Boolean> {
        if (switchTab == null) {
            switchTab = MutableLiveData()
        }
        return switchTab!!
    }

    fun setSwitchTab(switch: Boolean) {
        this.switchTab?.value = switch
    }

    fun getFinishRefresh(): LiveData<Long> {
        if (finishRefresh == null) {
            finishRefresh = MutableLiveData()
        }
        return finishRefresh!!
    }

    fun finishRefresh() {
        finishRefresh?.value = nowTime()
    }

    fun getRefresh(): LiveData<Long> {
        if (refresh == null) {
            refresh = MutableLiveData()
        }
        return refresh!!
    }

    fun getBanner(): LiveData<List<LYHAdvertisement>> {
        if (banner == null) {
            banner = MutableLiveData()
            // The cached ads are emitted first, synchronously, so the UI has content before the
            // network reply replaces it.
            loadCachedBanner()
            loadBanner()
        }
        return banner!!
    }

    fun getTopCase(): LiveData<List<LYHAdvertisement>> {
        if (topCase == null) {
            topCase = MutableLiveData()
            loadCachedTopCase()
            loadTopCase()
        }
        return topCase!!
    }

    //加载广告
    private fun loadBanner() {
        BannerRequest().apply {
            head = AppNavigator.getHead()
            path = "/api/ad/getAds"

            //设置业务类型为病例
            type = 25
        }.also {
            HttpsRequestUtils.postJsonWithTag(requestTag, it) { flag, url, message ->
                if (flag == 0) {
                    val response = JSON.parseObject(url, LYHGetStartupAdvertiseResponse::class.java)
                    if (response != null && response.responseStatus.ack.toInt() == 0) {
                        // This method stores the raw body parsed above only when the ack was 0, so
                        // a failed reply is never written under the "banner" key from here.
                        banner?.value = response.ads
                        // 保存缓存
                        cache.saveData(url, "banner")
                    } else {
                        banner?.value = listOf()
                    }
                }
            }
        }
    }

    //加载垂直滚动的病例
    private fun loadTopCase() {
        BannerRequest().apply {
            head = AppNavigator.getHead()
            path = "/api/ad/getAds"

            //设置业务类型为病例上滚
            type = 26
        }.also {
            HttpsRequestUtils.postJsonWithTag(requestTag, it) { flag, url, message ->
                if (flag == 0) {
                    val response = JSON.parseObject(url, LYHGetStartupAdvertiseResponse::class.java)
                    if (response != null && response.responseStatus.ack.toInt() == 0) {
                        // This mirrors loadBanner, but it uses the "topCase" cache key and the
                        // topCase LiveData.
                        topCase?.value = response.ads
                        // 保存缓存
                        cache.saveData(url, "topCase")
                    } else {
                        topCase?.value = listOf()
                    }
                }
            }
        }
    }

    private fun loadCachedBanner() {
        val cache = cache.getData("banner")
        // An empty entry, a null parse result or a non-zero ack emits nothing here; the caller
        // still runs loadBanner afterwards.
        if (!TextUtils.isEmpty(cache)) {
            val data = JSON.parseObject(cache, LYHGetStartupAdvertiseResponse::class.java)
            if (data != null && data.responseStatus.ack.toInt() == 0) {
                banner?.value = data.ads
            }
        }
    }

    private fun loadCachedTopCase() {
        val cache = cache.getData("topCase")
        if (!TextUtils.isEmpty(cache)) {
            val data = JSON.parseObject(cache, LYHGetStartupAdvertiseResponse::class.java)
            if (data != null && data.responseStatus.ack.toInt() == 0) {
                topCase?.value = data.ads
            }
        }
    }

    private fun loadCachedChannels() {
        // 如果本地有缓存，先拿出缓存数据
        val cache = cache.getData("channel")
        // Unlike banner and top cases, the network is used only when the cache is empty or
        // unusable. A valid cached list is not refreshed here, so fresh data needs a separate
        // loadChannels call.
        if (!TextUtils.isEmpty(cache)) {
            val data = JSON.parseObject(cache, UserChannelResponse::class.java)
            if (data != null && data.responseStatus.ack.toInt() == 0) {
                channelsData?.value = data.diseaseCaseChannels
            } else {
                loadChannels()
            }
        } else {
            loadChannels()
        }
    }

    // 加载顶部切换数据
    fun loadChannels() {
        LYHRequest().apply {
            path = "/api/channel/getDiseaseCaseChannel"

            head = AppNavigator.getHead()
        }.also {
            HttpsRequestUtils.postJsonWithTag(requestTag, it) { flag, url, message ->
                if (flag == 0) {
                    val response = JSON.parseObject(url, UserChannelResponse::class.java)
                    if (response != null && response.responseStatus.ack.toInt() == 0) {
                        channelsData?.value = response.diseaseCaseChannels
                        // 保存缓存
                        cache.saveData(url, "channel")
                    } else {
                        channelsData?.value = listOf()
                    }
                } else {
                    // Only channel loading reports transport failures through error; failures
                    // while loading banner and top cases produce no signal.
                    error?.value = nowTime()
                }
            }
        }
    }

    fun onRefresh() {
        refresh?.value = nowTime()
    }

    /**
     * This re-fetches banner and top cases but not channels, then emits a refresh signal. Cached
     * values are not re-emitted first.
     */
    fun reload() {
        loadBanner()
        loadTopCase()

        onRefresh()
    }

    fun getError(): LiveData<Long> {
        if (error == null) {
            error = MutableLiveData()
        }
        return error!!
    }

    override fun onCleared() {
        super.onCleared()
        // Every request here is posted under requestTag, the tag cancelled on clear.
        HttpsRequestUtils.cancelRequestWithTag(requestTag)
    }

    fun getVerticalOffset(): Int {
        return verticalOffset
    }

    fun setVerticalOffset(offset: Int) {
        this.verticalOffset = offset
    }

    /**
     * The field is returned as is: it is null until getChannelList or setChannels sets it, and it
     * exposes the mutable type.
     */
    fun getChannels(): MutableLiveData<List<UserLearnChannelResponse.UserChannelVosItem>>? {
        return channelsData
    }

    /**
     * Observers of the previous LiveData are not moved to the new one. Passing null makes the next
     * getChannelList create a fresh LiveData and reload from cache.
     */
    fun setChannels(data: MutableLiveData<List<UserLearnChannelResponse.UserChannelVosItem>>?) {
        this.channelsData = data
    }

    /**
     * The first call triggers loadCachedChannels once, which falls back to loadChannels when no
     * usable cache exists.
     */
    fun getChannelList(): LiveData<List<UserLearnChannelResponse.UserChannelVosItem>> {
        if (channelsData == null) {
            channelsData = MutableLiveData()
            loadCachedChannels()
        }
        return channelsData!!
    }

}
