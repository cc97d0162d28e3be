/*
 * Pairs a PayByOrderResp with a CheckPayReq in one immutable value that has generated equality and
 * copy.
 */
package com.galviza.jalrevo.send_money.bean.calvabex

import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp

data class CalvaBexPayVerificationArgs(
    val payByOrderResp: PayByOrderResp,
    val checkPayReq: CheckPayReq
)
