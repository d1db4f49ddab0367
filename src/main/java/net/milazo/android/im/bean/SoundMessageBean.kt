/*
 * Voice message bean. Processing parses data as JSON into a throwaway SoundMessageBean and copies
 * url, duration, size and md5 onto this one. The preview is a fixed voice label.
 */
package net.milazo.android.im.bean

import com.google.gson.annotations.SerializedName

import com.zalralio.h_doctor.util.GsonUtils

class SoundMessageBean : UIMessageBean() {
    @SerializedName("SoundUrl")
    var url: String? = null
    // getter renamed so it does not clash with UIMessageBean.getSecond(): Long
    @SerializedName("SoundSecond")
    @get:JvmName("getSeconds")
    var second: Int = 0
    @SerializedName("SoundSize")
    var size: Int = 0
    @SerializedName("SoundFileMd5")
    var md5: String = ""

    override fun onGetDisplayString(): String {
        return "[语音]"
    }

    /**
     * A null parse result leaves url null and the other fields at their defaults.
     */
    override fun onProcessMessage() {
        GsonUtils.getSingletonGson().fromJson(data, SoundMessageBean::class.java)?.also {
            this.url = it.url
            this.second = it.second
            this.size = it.size
            this.md5 = it.md5
        }
    }
}
