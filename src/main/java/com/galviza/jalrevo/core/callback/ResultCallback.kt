package com.galviza.jalrevo.core.callback

/**
 * 结果回调
 */
fun interface ResultCallback<T> {
    fun onComplete(result: T)
}
