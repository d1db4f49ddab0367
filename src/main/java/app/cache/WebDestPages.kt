/*
 * Fetches H5 page settings from the server as config items and caches each item's vstr in the
 * WebDestPageCache MMKV store, keyed by its type number. getWebDestPage posts the request tagged
 * with the store name, so cancelWebDestPageRequest can stop it. A successful reply both reaches
 * the caller and rewrites the cache. The callback form of getWebDestPageUrl reads the cache first
 * and fetches the full list only on a miss, then picks the item with the matching type.
 */
package app.cache

import android.annotation.SuppressLint
import app.callback.ResultCallback
import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.models.LYHClientConfigItem
import com.zalralio.h_doctor.models.LYHGetClientConfigRequest
import com.zalralio.h_doctor.models.LYHGetClientConfigResponse
import com.zalralio.h_doctor.models.LYHRequest
import com.zalralio.h_doctor.ktx.mmkv.MmkvManager
import com.zalralio.h_doctor.net.HttpsRequestUtils
import com.zalralio.h_doctor.util.AppNavigator
import com.zalralio.h_doctor.util.StringUtils
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * 获取H5页面各项配置
 */
object WebDestPages {
    const val cacheName = "WebDestPageCache"
    const val URL_TYPE = 129
    const val PAGE_TYPE = 128

    private fun handleWebDestResponse(
        callback: ResultCallback<List<LYHClientConfigItem>?>?,
        status: Int,body:String?, jsonObject:JSONObject?
    ) {
        if (status == 0) {
            val response =
                JSON.parseObject(body, LYHGetClientConfigResponse::class.java)
            // The callback fires only for status 0, ack 0 and at least one item; for any other
            // reply it is never called.
            if (response != null && response.responseStatus.ack == 0 && response.items.size > 0) {
                val pageList = response.items
                callback?.onCall(pageList)
                // 更新整个缓存
                val mmkv = MmkvManager.getSharedPreferences(cacheName)
                pageList?.forEach {
                    mmkv.edit().putString(it.type.toString(), it.vstr)
                }
            }
        }
    }

    @JvmStatic
    fun cancelWebDestPageRequest() {
        HttpsRequestUtils.cancelRequestWithTag(cacheName)
    }

    @JvmStatic
    fun getWebDestPageUrl(webId: Int): String? {
        val mmkv = MmkvManager.getSharedPreferences(cacheName)
        // A type that is not in the store yields an empty string, not null.
        return mmkv.getString(webId.toString(), "")
    }

    private fun dispatchWebDestUrl(
        webId: Int,
        callback: ResultCallback<String?>,
        pageList: List<LYHClientConfigItem>?
    ) {
        // The callback runs once for each item whose type equals webId, so it may run several
        // times or not at all.
        pageList?.forEach {
            if (it.type == webId) {
                callback.onCall(it.vstr)
            }
        }
    }

    @JvmStatic
    fun getWebDestPageUrl(
        webId: Int,
        callback: ResultCallback<String?>
    ) {
        val webDestUrl = getWebDestPageUrl(webId)
        // A miss also refreshes the whole cache through handleWebDestResponse, so the next lookup
        // for any returned type is served locally.
        if (StringUtils.isEmpty(webDestUrl)) {
            getWebDestPage(ResultCallback { pageList ->
                dispatchWebDestUrl(webId, callback, pageList)
            })
        } else {
            callback.onCall(webDestUrl)
        }
    }

    @JvmStatic
    @SuppressLint("CommitPrefEdits")
    fun getWebDestPage(callback: ResultCallback<List<LYHClientConfigItem>?>?) {
        val request: LYHRequest = LYHGetClientConfigRequest()
        request.head = AppNavigator.getHead()
        HttpsRequestUtils.postJsonWithTag(
            cacheName,
            request
        ) { status, body, jsonObject ->
            handleWebDestResponse(callback, status, body, jsonObject)
        }
    }

    @JvmStatic
    @SuppressLint("CommitPrefEdits")
    fun saveWebDestPage(
        pageList: List<LYHClientConfigItem>?
    ) {
        // 更新整个缓存
        val mmkv = MmkvManager.getSharedPreferences(cacheName)
        // Items overwrite existing keys, and keys not present in pageList keep their old values.
        pageList?.forEach {
            mmkv.edit().putString(it.type.toString(), it.vstr)
        }
    }
}
