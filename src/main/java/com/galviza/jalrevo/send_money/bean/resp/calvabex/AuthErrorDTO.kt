/*
 * Holds four optional text fields for an auth error, each defaulting to null when absent.
 */
package com.galviza.jalrevo.send_money.bean.resp.calvabex

data class AuthErrorDTO(
    val title: String? = null,
    val desc: String? = null,
    val button: String? = null,
    val jumpUrl: String? = null
)
