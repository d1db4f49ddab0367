package app.callback

//回调
fun interface ResultCallback<T> {
    /**
     * 回调结果
     * @param data   回调数据
     */
    fun onCall(data: T)
}
