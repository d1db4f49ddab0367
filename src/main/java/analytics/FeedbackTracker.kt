/*
 * Reports a feedback click as the custom event FeedBackClick through the sensors tracking facade,
 * tagged with the click position and page.
 */
package analytics

import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import org.json.JSONObject

/**
 * 反馈点击埋点 Helper
 */
object FeedbackTracker {
    fun trackFeedBackClick(positionType:String, pageName:String){
        val properties = JSONObject().apply {
            put("position_type",positionType)
            put("page_name",pageName)
        }
        SensorsTrackFacade.getInstance().doTrackCustomData("FeedBackClick", properties)
    }
}
