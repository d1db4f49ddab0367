/*
 * Wraps the WorkBenchCache MMKV store as a plain string map. getValue returns null for an absent
 * key, hasValue checks whether a key exists without reading it, and clear empties only this store.
 */
package app.cache

import android.annotation.SuppressLint
import com.zalralio.h_doctor.ktx.mmkv.MmkvManager
import kotlin.jvm.JvmStatic

object WorkBenchCache {
    const val cacheName = "WorkBenchCache"

    @JvmStatic
    @SuppressLint("CommitPrefEdits")
    fun setValue(key:String,value:String) {
        MmkvManager.getSharedPreferences(cacheName).edit().putString(key,value)
    }

    @JvmStatic
    fun getValue(key:String):String? {
        return MmkvManager.getSharedPreferences(cacheName).getString(key,null)
    }

    @JvmStatic
    fun hasValue(key:String):Boolean {
        return MmkvManager.getSharedPreferences(cacheName).contains(key)
    }

    @JvmStatic
    @SuppressLint("CommitPrefEdits")
    fun clear() {
        MmkvManager.getSharedPreferences(cacheName).edit().clear()
    }
}
