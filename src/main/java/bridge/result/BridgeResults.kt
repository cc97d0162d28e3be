/*
 * Builds BridgeResult values with fixed status codes, using a default message when msg is null.
 * The codes are 0 success, 1 fail, 2 not support, 3 reject, 4 params not correct and -1 cancel.
 */
package bridge.result

import com.jalrevo.lib.bridge.entry.BridgeResult

/**
 * 内置bridge 执行结果
 */
object BridgeResults {
    /**
     * Only the success result carries a data payload.
     */
    fun <T> successResult(data: T?, msg: String? = null): BridgeResult<T> {
        return BridgeResult(0, msg ?: "success", data)
    }

    fun failResult(msg: String?): BridgeResult<Any> {
        return BridgeResult(1, msg ?: "fail")
    }

    fun rejectResult(msg: String? = null): BridgeResult<Any> {
        return BridgeResult(3, msg ?: "reject")
    }

    fun notSupportResult(msg: String? = null): BridgeResult<Any> {
        return BridgeResult(2, msg ?: "not support")
    }

    fun cancelResult(msg: String? = null): BridgeResult<Any> {
        return BridgeResult(-1, msg ?: "cancel")
    }

    fun illegalArgumentResult(msg: String? = null): BridgeResult<Any> {
        return BridgeResult(4, msg ?: "params not correct")
    }
}
