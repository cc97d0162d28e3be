package util

/**
 * One traced network call as the network-trace screen lists it: when it was sent ([getRequestTime],
 * null when unknown), when it finished and its HTTP code.
 */
class ActionCallback(
    private val requestTime: Long?,
    private val finishTime: Long,
    private val httpCode: Int
) {
    fun getRequestTime(): Long? = requestTime

    fun getFinishTime(): Long = finishTime

    fun getHttpCode(): Int = httpCode
}
