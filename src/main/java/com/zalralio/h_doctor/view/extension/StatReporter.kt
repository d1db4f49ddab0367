/*
 * Gives Java callers a static way to trigger that report on the StatManager singleton.
 */
package com.zalralio.h_doctor.view.extension

import com.wh.stat.StatManager

object StatReporter {
    @JvmStatic
    fun manualReportStat() {
        StatManager.getInstance().manualReportStat()
    }
}
