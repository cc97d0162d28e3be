/*
 * Whitelist details: expiry in days, business type and pre-credit limit, all nullable.
 */
package com.galviza.jalrevo.credit.bean.rsp

class VelleLixWhitelistData(
    val expireDays: Long?,
    val busiType: Int?,
    val preCreditLimit: Long?
)
