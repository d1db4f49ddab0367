/*
 * Notification message whose displayed text is the title of its content. onProcessMessage parses
 * the inherited extension JSON with the shared Gson into a temporary bean and copies its content
 * and extra, so the display string stays null until that has run.
 */
package net.milazo.android.im.bean.status

import com.google.gson.annotations.SerializedName
import net.milazo.android.im.bean.UIMessageBean
import java.io.Serializable
import com.zalralio.h_doctor.util.GsonUtils

/**
 * 通知消息
 */
public class OnlyNotificationMessageBean : UIMessageBean() {

    /**
     * 消息内容
     */
    var content: Content? = null
    var extra: Extra? = null

    override fun onGetDisplayString(): String? {
        return content?.title
    }

    override fun onProcessMessage() {
        val o = GsonUtils.getSingletonGson().fromJson<OnlyNotificationMessageBean>(
            extension,
            OnlyNotificationMessageBean::class.java
        )
        // A null result, as Gson gives for an empty or null string, leaves the current fields
        // unchanged.
        if (o != null) {
            content = o.content
            extra = o.extra
        }
    }

    class Content : Serializable {
        /**
         * Type keeps its default of 1 when the JSON omits it.
         */
        @SerializedName("type")
        var type = 1

        @SerializedName("title")
        var title = ""
    }

    class Extra : Serializable {
    }
}
