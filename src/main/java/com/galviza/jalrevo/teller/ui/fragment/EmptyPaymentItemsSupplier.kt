/*
 * Supplies a new, empty payment item list on every call.
 */
package com.galviza.jalrevo.teller.ui.fragment

import com.galviza.jalrevo.teller.bean.PaymentItemBean

object EmptyPaymentItemsSupplier : () -> ArrayList<PaymentItemBean> {
    override fun invoke(): ArrayList<PaymentItemBean> {
        return arrayListOf()
    }
}
