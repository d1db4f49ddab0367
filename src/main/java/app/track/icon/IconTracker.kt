/*
 * Sends an IconClick analytics event when a function-area icon is tapped. The three public entry
 * points differ only in the location code (1, 2 or 3) they pass to one shared sender, which builds
 * the JSON payload.
 */
package app.track.icon

import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import org.json.JSONObject

/**
 * 首页功能区埋点：type=1；发现功能区：type=2；我的功能区入口：type=3
 */
object IconTracker {
    fun trackHomeIconClick(iconName: String?, elementId: Int?) {
        sendIconClick(iconName, elementId, 1)
    }

    fun trackFindIconClick(iconName: String?, elementId: Int?) {
        sendIconClick(iconName, elementId, 2)
    }

    fun trackMineIconClick(iconName: String?, elementId: Int?) {
        sendIconClick(iconName, elementId, 3)
    }

    private fun sendIconClick(iconName: String?, elementId: Int?, iconLocation: Int) {
        // A null icon name sends nothing. A null element id leaves its key out, because
        // JSONObject.put with a null value removes the mapping.
        iconName?.let {
            val jsonObject = JSONObject().apply {
                put("icon_name", iconName)
                put("element_id", elementId)
                put("icon_location", iconLocation)
            }
            SensorsTrackFacade.getInstance().doTrackCustomData("IconClick", jsonObject)
        }
    }
}
