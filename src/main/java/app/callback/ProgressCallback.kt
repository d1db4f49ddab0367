package app.callback

/**
 * 带进度回调
 */
interface ProgressCallback<T> {

    /**
     * 回调成功
     */
    fun onSuccess(data: T)

    /**
     * 回调进度
     */
    fun onProgress(currentAccountBalance: Any?) {
    }

    /**
     * 回调失败
     * @param errCode  错误码
     * @param errMsg   错误信息
     */
    fun onError(openId: String?, errCode: Int, errMsg: String?)
}
