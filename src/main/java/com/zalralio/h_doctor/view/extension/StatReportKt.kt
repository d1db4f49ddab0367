/*
 * Adds manualReportStat to StatManager, which triggers its delayed report on demand.
 */
package com.zalralio.h_doctor.view.extension

import com.wh.stat.StatManager

fun StatManager.manualReportStat() {
    reportDelayed()
}
