/*
 * Keeps string values in an MMKV store together with an expiry timestamp, and on each read reports
 * whether that timestamp has passed. A value under key k has its expiry, in epoch milliseconds,
 * stored under the key k-cache, and the IM message time is stored under k-im. Both getStoreData
 * overloads run the same check; one returns the result through a callback and the other as a Pair.
 */
package app.cache

import android.annotation.SuppressLint
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

class CacheStore {
    companion object {
        /**
         * 获取本地存储的数据
         * @param key 检索本地存储数据的key。
         * @param block 返回两个参数 value 和 ifExpired ，value 是返回的数据，可能为 null。ifExpired 是是否已经过期，true 表示已经过期，false 表示没有过期。
         */
        @JvmStatic
        fun getStoreData(
            sp: MMKV,
            key: String,
            block: (value: String?, ifExpired: Boolean) -> Unit
        ) {
            val dataStr = sp.getString(key, null)
            if (dataStr != null) {
                val currentTime = System.currentTimeMillis()
                // When no expiry is stored this reads 0, so any value that is present counts as
                // expired.
                val expiredTime = sp.getLong("$key-cache", 0)
                block(dataStr, currentTime > expiredTime)
            } else {
                // A missing value is reported as not expired, so callers must check for null
                // first.
                block(null, false)
            }
        }

        /**
         * @description 获取本地存储的数据，Pair是缓存(Pair的第1个参数)和是否过期(Pair的第2个参数)两个参数
         */
        @JvmStatic
        fun getStoreData(sp: MMKV, key: String): Pair<String?, Boolean> {
            val dataStr = sp.getString(key, null)
            return if (dataStr != null) {
                val currentTime = System.currentTimeMillis()
                val expiredTime = sp.getLong("$key-cache", 0)
                Pair(dataStr, currentTime > expiredTime)
            } else {
                Pair(null, false)
            }
        }

        /**
         * @description 存储数据及其过期时间
         */
        @JvmStatic
        @SuppressLint("CommitPrefEdits")
        fun putStoreData(
            sp: MMKV,
            key: String,
            value: String?,
            time: Int,
            timeUnit: TimeUnit
        ) {
            sp.edit().putString(key, value)
            // For example, time 5 with MINUTES stores now plus 300000 ms. No commit or apply
            // follows, because MMKV writes on each put.
            val endDataTime = System.currentTimeMillis() + timeUnit.toMillis(time.toLong())
            sp.edit().putLong("$key-cache", endDataTime)
        }


        /**
         * 设置最近收到IM消息时间
         */
        @JvmStatic
        fun setLastIMMessageTime(sp: MMKV, key: String, time: Long) {
            sp.putLong("$key-im", time)
        }


        /**
         * 最近收到IM消息时间
         */
        @JvmStatic
        fun getLastIMMessageTime(sp: MMKV, key: String): Long = sp.getLong("$key-im", 0L)
    }
}
