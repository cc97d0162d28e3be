/*
 * Extends PayByOrderReq with one numeric cardBusinessType field that defaults to 0.
 */
package com.galviza.jalrevo.common.export.bean.req

import com.galviza.jalrevo.core.bean.payment.PayByOrderReq

import kotlin.jvm.JvmField

class AddBankCardReq : PayByOrderReq() {
    @JvmField
    var cardBusinessType: Number = 0
}
