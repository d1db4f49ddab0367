package com.mikepenz.iconics.utils

import android.util.Log

interface IconicsLogger {

    /**
     * Logs a message with the given priority.
     *
     * @param priority The log priority.
     * @param tag The tag value to accompany the logged message.
     * @param msg The message to be logged.
     * @param tr An exception to log.
     */
    fun log(priority: Int, tag: String, msg: String, tr: Throwable? = null)

    companion object {

        /**
         * Implementation of the [IconicsLogger] interface that writes to logcat.
         */
        @JvmField
        val DEFAULT = object : IconicsLogger {
            override fun log(priority: Int, tag: String, msg: String, tr: Throwable?) {
                Log.println(priority, tag, msg)
                if (tr != null) {
                    // Only when tr is non-null is the stack trace logged, as a second entry with
                    // the same priority and tag.
                    Log.println(priority, tag, Log.getStackTraceString(tr))
                }
            }
        }
    }
}
