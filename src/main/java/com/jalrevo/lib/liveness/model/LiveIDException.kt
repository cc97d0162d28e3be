/*
 * Error with a code and a message, and msg is also passed as the Exception message.
 */
package com.jalrevo.lib.liveness.model

import androidx.annotation.Keep

@Keep
class LiveIDException(
    val code: String,
    val msg: String,
    /**
     * 抛出异常时的操作内容
     */
    val detail: String? = null,
    val addition: String? = null,
) : Exception(msg)
