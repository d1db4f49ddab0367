/*
 * Backs the public-class list screen with lazily created LiveData for banner ads, open-class
 * channels and three timestamp signals: refresh, error and finish-refresh. The first read of the
 * banner shows any cached list and then always requests a fresh one. Channels are requested only
 * when the cache holds no valid entry. Each successful reply's raw JSON is written back to the
 * shared companion cache. Each LiveData exists only after its first getter call, so anything
 * posted earlier is dropped, and clearing the ViewModel cancels every request posted under this
 * instance's tag.
 */
package com.zalralio.h_doctor.ui.publicclass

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
import com.zalralio.h_doctor.models.UserLearnChannelResponse.UserChannelVosItem
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.ui.base.BannerRequest
import com.zalralio.h_doctor.util.AppNavigator
import org.json.JSONObject
import java.util.UUID

class PublicClassListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each signal carries the nowTime() value from when it fired, so observers get a new value on
     * every fire; it stays null until its getter runs.
     */
    private var refreshSignal: MutableLiveData<Long>? = null
    private var errorSignal: MutableLiveData<Long>? = null
    private var banner: MutableLiveData<List<LYHAdvertisement>>? = null
    var channels: MutableLiveData<List<UserChannelVosItem>>? = null
    private var finishRefreshSignal: MutableLiveData<Long>? = null
    var verticalOffset = 0
    /**
     * The random UUID makes the tag unique per instance, so onCleared cancels only this
     * ViewModel's requests.
     */
    private val requestTag = "$TAG-${UUID.randomUUID()}"

    companion object {
        const val TAG = "PublicClassListVM"
        /**
         * As a companion value, this cache is shared by every instance of the ViewModel.
         */
        val cache = PublicClassCache()
    }

    val refresh: LiveData<Long>
        get() {
            if (refreshSignal == null) {
                refreshSignal = MutableLiveData()
            }
            return refreshSignal as MutableLiveData<Long>
        }

    val error: LiveData<Long>
        get() {
            if (errorSignal == null) {
                errorSignal = MutableLiveData()
            }
            return errorSignal as MutableLiveData<Long>
        }

    /**
     * Only the first call creates the LiveData, fills it from the cache and starts a network
     * request; later calls just return it.
     */
    fun getBanner(): LiveData<List<LYHAdvertisement>> {
        if (banner == null) {
            banner = MutableLiveData()
            // This must follow the assignment above, because loadCachedBanner writes only into a
            // non-null banner.
            loadCachedBanner()
            requestBanner()
        }
        return banner as MutableLiveData<List<LYHAdvertisement>>
    }

    // Channels are served from the cache first and fetched when no valid cached data exists
    fun getChannels(): LiveData<List<UserChannelVosItem>> {
        if (channels == null) {
            channels = MutableLiveData()
            loadCachedChannels()
        }
        return channels as MutableLiveData<List<UserChannelVosItem>>
    }

    private fun requestBanner() {
        val lyhRequest = BannerRequest()
        lyhRequest.head = AppNavigator.getHead()
        lyhRequest.path = "/api/ad/getAds"
        lyhRequest.type = 24
        HttpsRequestUtils.postJsonWithTag(
            requestTag,
            lyhRequest
        ) { status: Int, message: String?, json: JSONObject? ->
            onBannerResponse(
                status,
                message,
                json
            )
        }
    }

    /**
     * Only status 0 is handled, and any other status leaves the banner unchanged with no error
     * signal. A parsed reply with ack 0 replaces the list and caches the raw message under
     * "banner"; any other ack empties the list.
     */
    private fun onBannerResponse(status: Int, message: String?, json: JSONObject?) {
        if (status == 0) {
            val response =
                JSON.parseObject(message, LYHGetStartupAdvertiseResponse::class.java)
            if (response != null && response.responseStatus.ack.toInt() == 0) {
                if (banner != null) {
                    banner!!.value = response.ads
                }
                cache.saveData(message, "banner")
            } else {
                if (banner != null) {
                    banner!!.value = emptyList<LYHAdvertisement>()
                }
            }
        }
    }

    val finishRefresh: LiveData<Long>
        get() {
            if (finishRefreshSignal == null) {
                finishRefreshSignal = MutableLiveData()
            }
            return finishRefreshSignal as MutableLiveData<Long>
        }

    /**
     * This posts only if finishRefresh was read before; otherwise it does nothing.
     */
    fun finishRefresh() {
        if (finishRefreshSignal != null) {
            finishRefreshSignal!!.value = nowTime()
        }
    }

    private fun loadCachedBanner() {
        val data = cache.getData("banner")
        if (!TextUtils.isEmpty(data)) {
            val response = JSON.parseObject(
                data,
                LYHGetStartupAdvertiseResponse::class.java
            )
            if (response != null && response.responseStatus.ack.toInt() == 0) {
                if (banner != null) {
                    banner!!.value = response.ads
                }
            }
        }
    }

    /**
     * An empty cache entry, a null parse result or a nonzero ack falls through to loadChannels; a
     * valid entry is shown and no request is made.
     */
    private fun loadCachedChannels() {
        val data = cache.getData("channel")
        if (!TextUtils.isEmpty(data)) {
            val response = JSON.parseObject(
                data,
                UserChannelResponse::class.java
            )
            if (response != null && response.responseStatus.ack.toInt() == 0) {
                if (channels != null) {
                    channels!!.value = response.openClassChannels
                }
            } else loadChannels()
        } else loadChannels()
    }

    fun loadChannels() {
        val lyhRequest = LYHRequest()
        lyhRequest.path = "/api/channel/getOpenClassChannel"
        lyhRequest.head = AppNavigator.getHead()
        HttpsRequestUtils.postJsonWithTag(
            requestTag,
            lyhRequest
        ) { status: Int, message: String?, json: JSONObject? ->
            onChannelsResponse(
                status,
                message,
                json
            )
        }
    }

    /**
     * Unlike the banner path, a nonzero status fires the error signal. Status 0 with a bad ack
     * empties the list, and a good ack fills it and caches the raw message under "channel".
     */
    private fun onChannelsResponse(status: Int, message: String?, json: JSONObject?) {
        if (status == 0) {
            val response = JSON.parseObject(message, UserChannelResponse::class.java)
            if (response != null && response.responseStatus.ack.toInt() == 0) {
                if (channels != null) channels!!.value = response.openClassChannels
                cache.saveData(message, "channel")
            } else {
                if (channels != null) channels!!.value = emptyList<UserChannelVosItem>()
            }
        } else {
            if (errorSignal != null) errorSignal!!.value = nowTime()
        }
    }

    fun onRefresh() {
        if (refreshSignal != null) refreshSignal!!.value = nowTime()
    }

    /**
     * Only the banner is re-requested here before the refresh signal fires; channels are not
     * fetched.
     */
    fun reload() {
        requestBanner()
        onRefresh()
    }

    override fun onCleared() {
        super.onCleared()
        // Every request here is posted under requestTag, the tag cancelled on clear.
        HttpsRequestUtils.cancelRequestWithTag(requestTag)
    }
}
