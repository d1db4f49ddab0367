/*
 * Reports a PushClick analytics event when a push notification is opened. The event carries the
 * notification's title and content, plus four ids read from its extras JSON string.
 */
package app.track.push

import cn.jpush.android.api.NotificationMessage
import com.zalralio.h_doctor.ktx.sensors.SensorsTrackFacade
import org.json.JSONObject

/**
 * 推送点击
 */
object PushTracker {
    fun trackPushEvent(message: NotificationMessage?) {
        message ?: return
        // Missing keys become empty strings. Each field parses the same extras string again, and
        // extras that are not valid JSON make the JSONObject constructor throw.
        val mid = JSONObject(message.notificationExtras).optString("mid", "")
        val channelId = JSONObject(message.notificationExtras).optString("channelId", "")
        //运营计划ID
        val operationPlanId =
            JSONObject(message.notificationExtras).optString("operationPlanId", "")
        //运营策略ID
        val operationStrategyId =
            JSONObject(message.notificationExtras).optString("operationStrategyId", "")
        val jsonObject = JSONObject().apply {
            put("push_title", message.notificationTitle)
            put("content_id", mid)
            // A null content is sent as an empty string, but the title is put as it is.
            put("push_summary", message.notificationContent ?: "")
            put("channel_type", channelId)
            put("operation_plan_id", operationPlanId)
            put("operation_strategy_id", operationStrategyId)

        }
        SensorsTrackFacade.getInstance().doTrackCustomData(
            "PushClick", jsonObject
        )
    }

}
