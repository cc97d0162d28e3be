/*
 * Read-only contract exposing a matched recipient's display details; every getter may return null.
 */
package com.galviza.jalrevo.send_money.impl

interface MatchRecipientsImpl {
    //校验银行返回的账户文户名
    fun getName(): String?

    //反显用户输入的银行账户号码
    fun getAccount(): String?

    //反显银行账户号码的掩码
    fun getAccountMask(): String?

    fun getBankName(): String?

    fun getIcon(): String?
}
