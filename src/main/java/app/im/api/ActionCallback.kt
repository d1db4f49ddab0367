/*
 * Callback for operations that either fail with a code and message or succeed without a value.
 */
package app.im.api

interface ActionCallback {
    /**
     * 错误回调
     */
    fun onError(code: Int, errorMsg: String?)

    /**
     * 操作成功的回调
     */
    fun onSuccess()
}
