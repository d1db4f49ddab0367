/*
 * File message bean. Processing decodes url, size and name from the data JSON through the
 * annotated keys. The preview is a fixed file label.
 */
package net.milazo.android.im.bean

import com.google.gson.annotations.SerializedName

import com.zalralio.h_doctor.util.GsonUtils

class FileMessageBean : UIMessageBean() {
    @SerializedName("FileUrl")
    var url: String? = null
    @SerializedName("FileSize")
    var size: Int = 0
    @SerializedName("FileName")
    var name: String = ""

    override fun onGetDisplayString(): String {
        return "[文件]"
    }

    /**
     * A null parse result skips the copy, so the defaults stay.
     */
    override fun onProcessMessage() {
        GsonUtils.getSingletonGson().fromJson(data, FileMessageBean::class.java)?.also {
            this.url = it.url
            this.size = it.size
            this.name = it.name
        }
    }
}
