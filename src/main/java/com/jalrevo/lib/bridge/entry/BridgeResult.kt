package com.jalrevo.lib.bridge.entry

data class BridgeResult<T>(
    var code: Int,
    var msg: String?,
    var entry: T? = null
) {
    /**
     * Empty companion lets extension functions be called as BridgeResult.name().
     */
    companion object
}
