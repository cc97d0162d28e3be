/*
 * Immutable bank entry with light and dark marks; every field is nullable.
 */
package com.galviza.jalrevo.send_money.bean.resp

data class PhoneTab(
    val bankMark:String?,
    val bankDarkMark:String?,
    val bankCode:String?,
    val bankName:String?,
    val bankUrl:String?,
    val accountType:Int?
)
