package com.galviza.jalrevo.core.bean.req

import kotlin.jvm.JvmField

/**
 * Both ids are optional; nothing here requires either to be set.
 */
class ViewBankCardReq(
    @JvmField
    var accountId : String? = null,
    @JvmField
    var orderId : String? = null
)
