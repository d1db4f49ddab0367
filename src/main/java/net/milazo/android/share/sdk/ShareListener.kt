/*
 * Receives the result of a share: either success, or a failure code and message.
 */
package net.milazo.android.share.sdk

interface ShareListener {
    fun onShareSuccess()

    fun onShareFailed(code: Int, message: String)
}
