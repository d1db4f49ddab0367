/*
 * Sends a ShareButtonClick event through Sensors with the page, title and channel, plus extra
 * properties parsed from the bp JSON string; nothing is sent when shareParams is null.
 */
package sharing

import com.zalralio.h_doctor.bean.ShareParams
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import com.zalralio.h_doctor.ktx.sensors.track.PageTrackManager
import org.json.JSONException
import org.json.JSONObject

object ShareTracker {
    const val TAG = "ShareButtonClickApi"

    fun trackShareButtonClick(
        shareParams: ShareParams?,
        shareChannel: String?,
    ) {
        shareParams?.let {
            val jsonObject = JSONObject()
            // Missing values become empty strings, so every base key is present.
            jsonObject.put("page_name", PageTrackManager.getInstance().pageName ?: "")
            jsonObject.put("content_name", it.title ?: "")
            jsonObject.put("share_channel", shareChannel ?: "")
            it.bp?.let { bp ->
                try {
                    val bpObj = JSONObject(bp)
                    // bp keys overwrite base fields with the same name; if bp is invalid JSON it
                    // is skipped and the event is still sent.
                    bpObj.keys().forEach { key -> jsonObject.put(key, bpObj.opt(key)) }
                } catch (ignore: JSONException) {
                }
            }
            SensorsTrackFacade.getInstance().doTrackCustomData("ShareButtonClick", jsonObject)
        }
    }
}
