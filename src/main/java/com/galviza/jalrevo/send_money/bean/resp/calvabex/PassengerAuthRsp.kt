/*
 * Wraps an optional auth error, which is null when the response omits it.
 */
package com.galviza.jalrevo.send_money.bean.resp.calvabex

data class PassengerAuthRsp(
    val error: AuthErrorDTO? = null
)
