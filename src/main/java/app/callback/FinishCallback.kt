package app.callback

/**
 * 结束回调
 */
interface FinishCallback {

    /**
     * 结束（完成或无需执行）时回调
     */
    fun onFinish()
}
