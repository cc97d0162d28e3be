/*
 * A response extending CommonResult whose optional data carries a payment method list, a
 * calculation result and a detainment text; every field, data included, starts null.
 */
package com.galviza.jalrevo.core.bean.cashier

import com.galviza.jalrevo.core.bean.CommonResult

import kotlin.jvm.JvmField

class ManualCalcOfWithdrawalResp : CommonResult() {
    @JvmField
    var data: DataBean? = null

    class DataBean {
        /**
         * paymentMethodList
         */
        @JvmField
        var paymentMethodList: List<CashierReceiveMethodBean>? = null

        /**
         * calculationDto
         */
        @JvmField
        var calculationDto: CalcOfPaymentMethodResultBean? = null

        //挽留内容
        @JvmField
        var detainmentContent: String? = null
    }
}
