/*
 * Backs a meeting screen with LiveData streams for banners, a hot-case list and meeting channels,
 * plus timestamp events for refresh, error and finish-refresh, and flags for app-bar expansion and
 * tab switching. Each holder starts null and is created by its getter; the data getters first show
 * what the shared cache holds, then request fresh data from the network. Each response is parsed
 * with fastjson and accepted only when ack is 0, and the raw text is then saved to the cache.
 * Setters and event methods write through ?., so they do nothing until the matching getter has
 * run.
 */
package com.zalralio.h_doctor.ui.meeting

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
import org.json.JSONObject
import java.util.UUID

class XMeetingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A random suffix makes the tag unique to this instance, so cancelling it in onCleared drops
     * only this view model's pending requests.
     */
    private val requestTag = "$TAG-${UUID.randomUUID()}"

    /**
     * Null until getBanner runs; loadBanner results that arrive before then are dropped by the ?.
     * write.
     */
    private var bannerLiveData: MutableLiveData<List<LYHAdvertisement>>? = null
    private var channelsLiveData: MutableLiveData<List<UserLearnChannelResponse.UserChannelVosItem>>? =
        null
    private var refreshLiveData: MutableLiveData<Long>? = null
    private var errorLiveData: MutableLiveData<Long>? = null
    private var finishRefreshLiveData: MutableLiveData<Long>? = null
    private var topCaseLiveData: MutableLiveData<List<XMeetingHotListResponse.HotItem>>? = null
    private var expandLiveData: MutableLiveData<Boolean>? = null
    var verticalOffset: Int = 0  // app bar layout 偏移值

    //切换tab
    private var switchTabLiveData: MutableLiveData<Boolean>? = null

    /**
     * 加载banner
     */
    private fun loadBanner() {
        val request = BannerRequest()
        request.head = AppNavigator.getHead()
        request.path = "/api/ad/getAds"
        request.type = 27

        // The callback writes LiveData with setValue, which must run on the main thread, so
        // replies must arrive there.
        HttpsRequestUtils.postJsonWithTag(requestTag, request) { code, result, response ->
            onBannerResponse(code, result, response)
        }
    }

    /**
     * A non-zero code posts nothing, so banners shown from the cache stay, and no error event is
     * raised.
     */
    private fun onBannerResponse(code: Int, result: String, response: JSONObject?) {
        if (code == 0) {
            val bannerResponse = JSON.parseObject(result, LYHGetStartupAdvertiseResponse::class.java)
            if (bannerResponse != null && bannerResponse.responseStatus.ack == 0) {
                // The whole response text is cached, not just the ads, so loadBannerFromCache can
                // run the same parse and ack check on it.
                bannerLiveData?.value = bannerResponse.ads
                // banner 缓存
                cache.saveData(result, "banner")
            } else {
                // A failed parse or a non-zero ack posts an empty list, which replaces any cached
                // banners already shown.
                bannerLiveData?.value = listOf()
            }
        }
    }

    /**
     * 从缓存中加载banner数据
     */
    private fun loadBannerFromCache() {
        val bannerString = cache.getData("banner")
        if (!TextUtils.isEmpty(bannerString)) {
            // 解析
            val bannerResponse =
                JSON.parseObject(bannerString, LYHGetStartupAdvertiseResponse::class.java)
            // An invalid cache entry is ignored here with no network fallback, because getBanner
            // always calls loadBanner right after.
            if (bannerResponse != null && bannerResponse.responseStatus.ack == 0) {
                bannerLiveData?.value = bannerResponse.ads
            }
        }
    }

    /**
     * 加载频道
     */
    fun loadChannels() {
        val request = LYHRequest()
        request.path = "/api/channel/getMeetingChannel"
        request.head = AppNavigator.getHead()

        HttpsRequestUtils.postJsonWithTag(requestTag, request) { code, result, response ->
            onChannelsResponse(code, result, response)
        }
    }

    /**
     * 加载本地缓存
     */
    private fun loadChannelsFromCache() {
        val channelString = cache.getData("channel")
        if (!TextUtils.isEmpty(channelString)) {
            // 解析
            val channelResponse = JSON.parseObject(channelString, UserChannelResponse::class.java)
            // Unlike the banner, the network is asked only when the cache is empty or invalid; a
            // valid cached list is shown without a fresh request.
            if (channelResponse != null && channelResponse.responseStatus.ack == 0) {
                channelsLiveData?.value = channelResponse.meetingChannels
            } else {
                loadChannels()
            }
        } else {
            loadChannels()
        }
    }

    /**
     * Only the channel request reports a transport failure: a non-zero code posts the current
     * time, so two failures still emit different values.
     */
    private fun onChannelsResponse(code: Int, result: String, response: JSONObject?) {
        if (code == 0) {
            val channelResponse = JSON.parseObject(result, UserChannelResponse::class.java)
            if (channelResponse != null && channelResponse.responseStatus.ack == 0) {
                channelsLiveData?.value = channelResponse.meetingChannels
                // 缓存
                cache.saveData(result, "channel")
            } else {
                channelsLiveData?.value = listOf()
            }
        } else {
            // 频道获取失败
            errorLiveData?.value = nowTime()
        }
    }

    /**
     * 加载热门病例列表
     */
    private fun loadTopCase() {
        val request = HeatRankRequest()
        request.head = AppNavigator.getHead()
        request.path = "/api/bos/columnist/getHeatRank"
        // Asks for at most five ranked items; the list shown then has one more entry, added in
        // onTopCaseResponse.
        request.pageSize = 5
        HttpsRequestUtils.postJsonWithTag(requestTag, request) { code, result, response ->
            onTopCaseResponse(code, result, response)
        }
    }

    private fun onTopCaseResponse(code: Int, result: String, response: JSONObject?) {
        if (code == 0) {
            val resp = JSON.parseObject(result, XMeetingHotListResponse::class.java)
            if (resp != null && resp.responseStatus.ack == 0) {
                // A trailing item with type 0 is added after the ranks: five ranks give six
                // entries, and a null heatRanks gives a list with just this item.
                val item = XMeetingHotListResponse.HotItem()
                item.type = 0
                topCaseLiveData?.value = (resp.heatRanks ?: listOf()) + item
                //缓存
                cache.saveData(result, "topCase")
            } else {
                topCaseLiveData?.value = listOf()
            }
        }
    }

    /**
     * 加载热门病例列表（缓存）
     */
    private fun loadTopCaseFromCache() {
        val topCaseString = cache.getData("topCase")
        if (!TextUtils.isEmpty(topCaseString)) {
            val topCaseResponse =
                JSON.parseObject(topCaseString, XMeetingHotListResponse::class.java)
            if (topCaseResponse != null && topCaseResponse.responseStatus.ack == 0) {
                // The same trailing item is added as in onTopCaseResponse, so the list has the
                // same shape whether it came from the cache or the network.
                val item = XMeetingHotListResponse.HotItem()
                item.type = 0
                topCaseLiveData?.value = (topCaseResponse.heatRanks ?: listOf()) + item
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Every request here is posted under requestTag, the tag cancelled on clear.
        HttpsRequestUtils.cancelRequestWithTag(requestTag)
    }

    /**
     * 结束刷新
     */
    fun finishRefresh() {
        // Observers get a fresh timestamp each time, so repeated calls are not merged as equal
        // values.
        finishRefreshLiveData?.value = nowTime()
    }

    // region get

    /**
     * 拿到banner数据
     */
    fun getBanner(): LiveData<List<LYHAdvertisement>> {
        // Only the first call loads data. The cached banners are posted at once and later replaced
        // by the network reply; later calls return the same holder without reloading.
        if (bannerLiveData == null) {
            bannerLiveData = MutableLiveData()

            // 从本地拿去先显示
            loadBannerFromCache()

            // 在显示界面之前刷新一下banner数据
            loadBanner()
        }
        return bannerLiveData!!
    }

    /**
     * 获取频道
     */
    fun getChannels(): MutableLiveData<List<UserLearnChannelResponse.UserChannelVosItem>>? {
        // May return null; unlike the other getters, it creates nothing and loads nothing.
        return channelsLiveData
    }

    /**
     * Once a non-null holder is set here, getChannelsData returns it and skips its cache load.
     */
    fun setChannels(channels: MutableLiveData<List<UserLearnChannelResponse.UserChannelVosItem>>?) {
        channelsLiveData = channels
    }

    /**
     * 错误
     */
    fun getError(): LiveData<Long> {
        if (errorLiveData == null) {
            errorLiveData = MutableLiveData()
        }
        return errorLiveData!!
    }

    /**
     * 结束刷新
     */
    fun getFinishRefresh(): LiveData<Long> {
        if (finishRefreshLiveData == null) {
            finishRefreshLiveData = MutableLiveData()
        }
        return finishRefreshLiveData!!
    }

    /**
     * 刷新数据
     */
    fun getRefresh(): LiveData<Long> {
        if (refreshLiveData == null) {
            refreshLiveData = MutableLiveData()
        }
        return refreshLiveData!!
    }

    /**
     * Same flow as getBanner: first the cached list, then the network reply, and only on the first
     * call.
     */
    fun getTopCase(): LiveData<List<XMeetingHotListResponse.HotItem>> {
        if (topCaseLiveData == null) {
            topCaseLiveData = MutableLiveData()
            //加载缓存
            loadTopCaseFromCache()
            loadTopCase()
        }
        return topCaseLiveData!!
    }
    //endregion

    /**
     * Expand param
     */
    fun onExpandAppBarLayout(): LiveData<Boolean> {
        if (expandLiveData == null) {
            expandLiveData = MutableLiveData()
        }
        return expandLiveData!!
    }

    /**
     * 刷新
     */
    fun onRefresh() {
        // Does nothing unless getRefresh has already created the holder.
        refreshLiveData?.value = nowTime()
    }

    /**
     * tab 切换
     */
    fun onSwitchTab(): LiveData<Boolean> {
        if (switchTabLiveData == null) {
            switchTabLiveData = MutableLiveData()
        }
        return switchTabLiveData!!
    }

    /**
     * 重新加载数据
     */
    fun reload() {
        // 重新加载数据
        loadBanner()
        // Reload fetches the banner and top case again but not the channels, then sends a refresh
        // event for observers of getRefresh.
        loadTopCase()
        onRefresh()
    }

    fun setExpand(expand: Boolean) {
        // Ignored until onExpandAppBarLayout has created the holder; the same applies to
        // setSwitchTab and onSwitchTab.
        expandLiveData?.value = expand
    }

    fun setSwitchTab(switch: Boolean) {
        switchTabLiveData?.value = switch
    }

    fun getChannelsData(): LiveData<List<UserLearnChannelResponse.UserChannelVosItem>> {
        // Creates the holder and reads the cache only on the first call; after that, it changes
        // only when a network reply is written to it.
        if (channelsLiveData == null) {
            channelsLiveData = MutableLiveData()

            // 从缓存拿
            loadChannelsFromCache()
        }
        return channelsLiveData!!
    }

    companion object {
        @JvmField
        val TAG = "XMeetingVM"

        /**
         * The cache belongs to the companion object, so every instance shares it, and a new view
         * model can read data saved by an earlier one.
         */
        val cache = XMeetingCache()
    }
}
