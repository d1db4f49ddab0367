package app.callback

//回调
interface IntErrorCallback<T> {
    /**
     * 回调成功
     * @param data   回调数据
     */
    fun onSuccess(data: T)

    /**
     * 回调失败
     * @param errCode  错误码
     * @param errMsg   错误信息
     */
    fun onError(errCode: Int, errMsg: String?)
}
