/*
 * Callback for operations that either fail with a code and message or deliver a value of type T.
 */
package app.im.api

interface ValueCallback2<T> {
    /**
     * 错误回调
     */
    fun onError(code: Int, errorMsg: String?)

    /**
     * 操作成功的回调
     */
    fun onSuccess(type: T)
}
