/*
 * Welfare message whose fields come from the inherited extension JSON, shown by its content title.
 * onProcessMessage parses extension into a throwaway bean with the shared Gson and copies its
 * content and extra.
 */
package net.milazo.android.im.bean.status

import net.milazo.android.im.bean.UIMessageBean
import java.io.Serializable
import com.zalralio.h_doctor.util.GsonUtils

public class WelfareMessageBean : UIMessageBean() {
    var content: Content? = null
    var extra: Extra? = null
    override fun onGetDisplayString(): String {
        // Gives an empty string, never null, when there is no content yet or the title is missing.
        return if (content != null && content!!.title != null) content!!.title!! else ""
    }

    override fun onProcessMessage() {
        val o = GsonUtils.getSingletonGson()
            .fromJson(extension, WelfareMessageBean::class.java)
        if (o != null) {
            content = o.content
            extra = o.extra
        }
    }

    class Content : Serializable {
        var title: String? = null
        var pic: String? = null
    }

    /**
     * Numeric fields keep their defaults (0, or 1 for welfareType) when the JSON omits them, since
     * Gson can call the no-argument constructor.
     */
    class Extra : Serializable {
        var msgId: Long = 0
        var welfareType: Int = 1
        var actionUrl: String? = null
        var welfareStatus = 0
        var hasWelfare = 0
        var welfareDesc: String? = null
        var endTime: Long = 0
        var amount: Long = 0
        var scoreCode: String? = null
        var redPacketRequest: String? = null
    }
}
