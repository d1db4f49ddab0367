package app.callback

/**
 * Receives the voice input's recording status codes and the seconds left of a recording.
 */
interface ChatInputHandler {

    fun onRecordStatusChanged(status: Int)

    fun onRecordLeftTimeChanged(leftTime: Long)
}
