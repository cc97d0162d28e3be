/*
 * Holds a shared last-failure timestamp and a callback interface that reports network failures by
 * code.
 */
package com.galviza.jalrevo.core.util.network

object PPNetworkUtils {

    @JvmField
    var lastFailTime: Long = 0

    interface OnNetworkFailListener {
        fun onNetworkFail(code: String)
    }
}
