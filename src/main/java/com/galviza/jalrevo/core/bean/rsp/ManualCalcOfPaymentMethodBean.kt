/*
 * Extends CommonResult with a calculation result and a list of payment methods, both null until
 * set.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean

class ManualCalcOfPaymentMethodBean : CommonResult() {
    var calculationDto: CalcOfPaymentMethodResultBean? = null
    var paymentMethodList: List<CashierPaymentMethodBean>? = null
}
