package com.zalralio.h_doctor.ui.home.subscribe

import android.util.Log

/**
 * Writes this text to the debug log under tag (the subscribe view model logs its request errors
 * and its subscription count this way).
 */
internal fun String.log(tag: String) {
    Log.d(tag, this)
}
