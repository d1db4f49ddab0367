/*
 * Listens for the "net.milazo.growth" broadcast and parses its "response" extra into an
 * LYHResponse. It then shows a growth toast built from the message and gained value in
 * responseStatus.extraInfo.growth. onReceive parses the extra and hands the result to checkGrowth,
 * which shows the toast only on the main thread.
 */
package com.zalralio.h_doctor.ui.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper

import com.alibaba.fastjson.JSON
import com.zalralio.h_doctor.HDoctorApplication
import com.zalralio.h_doctor.models.LYHExtraInfo
import com.zalralio.h_doctor.models.LYHGrowthInfo
import com.zalralio.h_doctor.models.LYHResponse
import com.zalralio.h_doctor.models.LYHResponseStatusType
import com.zalralio.h_doctor.util.LogUtils
import com.zalralio.h_doctor.util.ToastUtils2
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

/**
 * 积分迭代
 *
 */
@Deprecated("积分迭代")
class GrowthReceiver :
    BroadcastReceiver() {
    /**
     * Returns quietly as soon as the response, its status, extra info or growth info is null; off
     * the main thread it only logs an error.
     */
    fun checkGrowth(response: LYHResponse?) {
        val responseStatus: LYHResponseStatusType = response?.responseStatus ?: return
        val extraInfo: LYHExtraInfo = responseStatus.extraInfo ?: return
        val growthInfo: LYHGrowthInfo = extraInfo.growth ?: return
        val message: String? = growthInfo.message
        val valueAdd = growthInfo.valueGet.toInt()
        if (Thread.currentThread() !== Looper.getMainLooper().thread) {
            LogUtils.e(
                "HttpLoggingInterceptor",
                "nor main thread"
            )
        } else {
            ToastUtils2.showGrowth(
                HDoctorApplication.getContext().applicationContext,
                message,
                valueAdd
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // The match is case-sensitive, and a null action compares false through Kotlin's nullable
        // equals.
        if (intent.action
                .equals("net.milazo.growth", ignoreCase = false)
        ) {
            val response = intent.getStringExtra("response")
            LogUtils.d("GrowthReceiver", "" + response)
            if (response != null) {
                // Any exception from parsing or from checkGrowth is swallowed, so a malformed
                // extra shows no toast and logs nothing.
                try {
                    val lyhResponse = JSON.toJavaObject(
                        JSON.parseObject(response),
                        LYHResponse::class.java
                    )
                    checkGrowth(lyhResponse)
                } catch (e: Exception) {
                }
            }
        }
    }
}
