/*
 * Hands callers the single shared tracker held by SensorsTrackImpl.
 */
package com.zalralio.h_doctor.ktx.sensors

/**
 * 神策埋点的统一入口
 */
object SensorsTrackFacade {
    @JvmStatic
    fun getInstance(): SensorsTracker {
        return SensorsTrackImpl.instance
    }
}
