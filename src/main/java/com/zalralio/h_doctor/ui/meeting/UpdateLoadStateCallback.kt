/*
 * Calling it runs manualReportStat and nothing else, with no arguments.
 */
package com.zalralio.h_doctor.ui.meeting

import com.zalralio.h_doctor.view.extension.manualReportStat

internal object UpdateLoadStateCallback : () -> Unit {
    override fun invoke() {
        manualReportStat()
    }
}
