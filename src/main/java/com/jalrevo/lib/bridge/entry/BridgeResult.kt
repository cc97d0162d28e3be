package com.jalrevo.lib.bridge.entry

import bridge.result.BridgeResults

data class BridgeResult<T>(
    var code: Int,
    var msg: String?,
    var entry: T? = null
) {
    /**
     * Lets results be built as BridgeResult.name(), with the status codes of BridgeResults.
     */
    companion object {
        fun cancelResult(msg: String? = null): BridgeResult<Any> = BridgeResults.cancelResult(msg)
    }
}
