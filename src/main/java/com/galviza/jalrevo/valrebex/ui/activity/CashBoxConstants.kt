package com.galviza.jalrevo.valrebex.ui.activity

/**
 * Intent keys of the cash box order pages, as their launchers put them (the bill detail and the
 * pay result router send the order number under "orderNo" and the transaction type under
 * "transType").
 */
object CashBoxConstants {
    const val KEY_CASH_BOX_ORDER_ID = "orderNo"
    const val KEY_CASH_BOX_TRANS_TYPE = "transType"
}
