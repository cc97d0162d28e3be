/*
 * Response holding only an optional AuthErrorDTO error, null by default.
 */
package com.galviza.jalrevo.send_money.bean.resp.calvabex

data class UpdateCodeStatusRsp(
    val error: AuthErrorDTO? = null,
)
